// Stand-in for the Bee7 game wall SDK's listener interface: the five events the wall reports.
package com.bee7.gamewall.interfaces;

import com.bee7.sdk.common.Reward;

public interface Bee7GameWallManager {
	void onGiveReward(Reward reward);

	void onAvailableChange(boolean isAvailable);

	void onVisibleChange(boolean isVisible, boolean isGameWall);

	void onReportingId(String reportingId, long reportingIdTs);

	boolean onGameWallWillClose();
}
