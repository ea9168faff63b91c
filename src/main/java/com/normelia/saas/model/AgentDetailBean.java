/*
 * Declares an empty model type with no fields or behaviour of its own.
 */
package com.normelia.saas.model;

public class AgentDetailBean {

}
