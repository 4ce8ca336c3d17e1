/*
 * Forwards rewarded ad callbacks to the session's event logger, tagging each with the session's
 * requestId as read at the time of the call. Clicks, impressions, opening, closing and earned
 * rewards each become an AdEvent of type "rewarded" whose eventName is the callback's name, and an
 * earned reward also carries its type and amount. Int codes and error objects go to logError
 * instead of building an event.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzbcz;

import java.util.Objects;

public final class RewardedAdEventForwarder extends RewardedAdCallbackBase {
    /**
     * The session is read again on each callback, so a logger or requestId changed in it is picked
     * up.
     */
    public final RewardedAdSession context;

    public RewardedAdEventForwarder(RewardedAdSession session) {
        this.context = session;
    }

    @Override // app.ads.RewardedAdCallbackBase
    public final void onAdClicked() {
        RewardedAdSession session = this.context;
        AdEventLogger logger = session.eventLogger;
        long requestId = session.requestId;
        // A missing logger fails here with NullPointerException before any event is built.
        Objects.requireNonNull(logger);
        AdEvent event = new AdEvent("rewarded");
        event.requestId = requestId;
        event.eventName = "onAdClicked";
        logger.logEvent(event);
    }

    @Override // app.ads.RewardedAdCallbackBase
    public final void onAdImpression() {
        RewardedAdSession session = this.context;
        AdEventLogger logger = session.eventLogger;
        long requestId = session.requestId;
        Objects.requireNonNull(logger);
        AdEvent event = new AdEvent("rewarded");
        event.requestId = requestId;
        event.eventName = "onAdImpression";
        logger.logEvent(event);
    }

    @Override // app.ads.RewardedAdCallbackBase
    public final void onRewardAmount(int code) {
        RewardedAdSession session = this.context;
        // The int code bypasses AdEvent and goes straight to logError with the session's
        // requestId.
        session.eventLogger.logError(session.requestId, code);
    }

    @Override // app.ads.RewardedAdCallbackBase
    public final void onRewardedAdClosed() {
        RewardedAdSession session = this.context;
        AdEventLogger logger = session.eventLogger;
        long requestId = session.requestId;
        Objects.requireNonNull(logger);
        AdEvent event = new AdEvent("rewarded");
        event.requestId = requestId;
        event.eventName = "onRewardedAdClosed";
        logger.logEvent(event);
    }

    @Override // app.ads.RewardedAdCallbackBase
    public final void onRewardedAdOpened() {
        RewardedAdSession session = this.context;
        AdEventLogger logger = session.eventLogger;
        long requestId = session.requestId;
        Objects.requireNonNull(logger);
        AdEvent event = new AdEvent("rewarded");
        event.requestId = requestId;
        event.eventName = "onRewardedAdOpened";
        logger.logEvent(event);
    }

    @Override // app.ads.RewardedAdCallbackBase
    public final void onUserEarnedReward(RewardInfo reward) {
        RewardedAdSession session = this.context;
        AdEventLogger logger = session.eventLogger;
        long requestId = session.requestId;
        Objects.requireNonNull(logger);
        AdEvent event = new AdEvent("rewarded");
        event.requestId = requestId;
        event.eventName = "onUserEarnedReward";
        // Only this event carries reward details, and a null reward fails here.
        event.rewardType = reward.getType();
        event.rewardAmount = reward.getAmount();
        logger.logEvent(event);
    }

    @Override // app.ads.RewardedAdCallbackBase
    public final void onAdError(zzbcz error) {
        RewardedAdSession session = this.context;
        // Same path as onRewardAmount, passing the error object's n field as the second argument.
        session.eventLogger.logError(session.requestId, error.n);
    }
}
