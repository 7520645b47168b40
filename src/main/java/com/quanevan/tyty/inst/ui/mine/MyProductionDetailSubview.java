/*
 * Production subview that passes every constructor argument unchanged to MyProductionSubview and
 * exposes its content operations under short public names. A pull-to-refresh gesture runs
 * pullRefreshContent, while refresh, loadMore and reset forward to the matching inherited calls.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.SubviewExitListener;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.manager.ModeManager;
import com.quanevan.tyty.common.model.ProductionData;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;

public class MyProductionDetailSubview extends MyProductionSubview {
	
	public MyProductionDetailSubview(BaseActivity context, SubviewExitListener onExit, ModeManager mode, ProductionData data, SubviewCloseable closeable, 
			 ProductionPageListener pageListener, ProductionPageAdapter pageAdapter) {
		super(context, onExit, mode, data, closeable, pageListener, pageAdapter);
	}
	
	@Override
	public void onPullRefresh() {
		pullRefreshContent();
	}

	public void refresh() {
		refreshContent();
	}
	
	public void loadMore(){
		loadMoreContent();
	}
	
	public void reset() {
		resetContent();
	}


}
