/*
 * Shows a dashboard of three figures fetched by the DataP presenter, above an embedded web page.
 * Pull-to-refresh reloads both the figures and the page. The presenter reports back through
 * onSuccess or onError, and both end the refresh animation. The label texts come from AppTools'
 * template bean. The page can call getABC through a JavaScript bridge to receive the user id and
 * token, but only while the web view's current address shares scheme, host and port with the
 * dashboard address.
 */
package com.normelia.saas.uis;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.normelia.saas.R;
import com.normelia.saas.model.DataBean;
import com.normelia.saas.present.DataP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.HTMLWebView;
import com.normelia.saas.utils.HYMIAndroid;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.DataV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class DataFragment extends XFragment<DataP> implements DataV {
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.webView)
  HTMLWebView webView;
  @BindView(R.id.tvDataMonthTradeAmountTitle)
  AppCompatTextView tvDataMonthTradeAmountTitle;
  @BindView(R.id.tvMonthTradeAmount)
  AppCompatTextView tvMonthTradeAmount;
  @BindView(R.id.tvDataTotalActivePosCountTitle)
  AppCompatTextView tvDataTotalActivePosCountTitle;
  @BindView(R.id.tvTotalActivePosCount)
  AppCompatTextView tvTotalActivePosCount;
  @BindView(R.id.tvMonthActivePosCount)
  AppCompatTextView tvMonthActivePosCount;
  @BindView(R.id.tvDataMonthActivePosCountTitle)
  AppCompatTextView tvDataMonthActivePosCountTitle;
  @BindView(R.id.scrollView)
  NestedScrollViewAPI21 scrollView;
  
  @Override
  public int getLayoutId() {
    return R.layout.fragment_data;
  }
  
  @Override
  public DataP newP() {
    return new DataP();
  }
  
  @Override
  public void initData(Bundle savedInstanceState) {
    
    ImmersionBar.with(this)
        .statusBarDarkFont(false, 0.2f)
        .titleBar(titleBar)
        .init();
    
    // A refresh restarts both data sources. The spinner stops only when the presenter answers
    // through onSuccess or onError.
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        getP().GetData();
        webView.loadUrl(getUrl());
      }
      
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
      
      }
    });
    ClassicsHeader classicsHeader = new ClassicsHeader(context);
    classicsHeader.setBackgroundResource(R.color.colorAccent);
    refreshLayout.setRefreshHeader(classicsHeader);
    // Load-more is turned off, so the empty onLoadMore above is not reached through the pull
    // gesture.
    refreshLayout.setEnableLoadMore(false);
    
    webView.addJavascriptInterface(new JSInterface(getActivity()), HYMIAndroid.JSInterfaceTag);
    // After the fragment is recreated, restores the saved history instead of loading a new page.
    if (savedInstanceState != null) {
      webView.restoreState(savedInstanceState);
    } else {
      webView.loadUrl(getUrl());
    }
    
    tvDataMonthTradeAmountTitle.setText(AppTools.getTemplateBean().DataMonthTradeAmountTitle);
    tvDataTotalActivePosCountTitle.setText(AppTools.getTemplateBean().DataTotalActivePosCountTitle);
    tvDataMonthActivePosCountTitle.setText(AppTools.getTemplateBean().DataMonthActivePosCountTitle);
    
    // Fetches the figures once at startup; after that, only a pull-to-refresh fetches them again.
    getP().GetData();
  }
  
  private String getUrl() {
    // Appends the current time in milliseconds as the t parameter. Each call therefore yields a
    // different address, and each load requests a new one.
    String url = "https://saas.example".concat("/about/DataV2Home") + "?t=" + (System.currentTimeMillis());
    return url;
  }
  
  /**
   * Compares only scheme and host, both case-insensitively, plus port. Path and query are ignored,
   * so the changing t value does not matter. A null address returns false. Uri.getPort gives -1
   * when no port is written, so an address with an explicit 443 does not match one without a port.
   */
  private boolean isAppPage(String pageUrl) {
    if (pageUrl == null) {
      return false;
    }
    Uri base = Uri.parse(getUrl());
    Uri page = Uri.parse(pageUrl);
    return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
        && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
        && base.getPort() == page.getPort();
  }
  
  @Override
  public void onSuccess(DataBean bean) {
    refreshLayout.finishRefresh();
    // A null bean ends the refresh but leaves the previous figures on screen.
    if (bean != null) {
      tvMonthTradeAmount.setText(bean.getMonthTradeAmount());
      // If the count is numeric, adding an empty string turns it into text. That way setText shows
      // the number instead of treating it as a string resource id.
      tvTotalActivePosCount.setText(bean.getTotalActivePosCount() + "");
      tvMonthActivePosCount.setText(bean.getMonthActivePosCount() + "");
    }
  }
  
  @Override
  public void onResume() {
    super.onResume();
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Guards against the view having been cleared by unbinding before the state is saved.
    if (webView != null) {
      webView.saveState(outState);
    }
  }
  
  @Override
  public void onError(String errMsg) {
    refreshLayout.finishRefresh();
    T.showShort(context, errMsg);
  }
  
  /**
   * Bridge object registered under HYMIAndroid.JSInterfaceTag. Its annotated methods can be called
   * from page scripts.
   */
  class JSInterface extends HYMIAndroid {
    public JSInterface(FragmentActivity activity) {
      super(activity);
    }
    
    @JavascriptInterface
    public void getABC() {
      // Bridge methods are called off the main thread, but the web view may only be touched on the
      // UI thread, so the work is posted there.
      DataFragment.this.getActivity().runOnUiThread(new Runnable() {
        public void run() {
          // Checks the address at the moment of the call, so a page that has navigated to another
          // origin gets nothing.
          if (!isAppPage(DataFragment.this.webView.getMainWeb().getUrl())) {
            return;
          }
          // Calls the page's setABC function with the user id and token as two quoted string
          // arguments; the null callback discards its result.
          String methodName = String.format("javascript:setABC('%s','%s')", AppTools.getLoginBean().getUserId() + "",AppTools.getLoginBean().getToken());
          DataFragment.this.webView.getMainWeb().evaluateJavascript(methodName, null);
        }
      });
    }
  }
}
