/*
 * Requires implementers to supply parameters as an untyped Object.
 */
package com.normelia.saas.uis;

public interface ProfitInteraction {
    Object getParams();
}
