/*
 * Records a follow or unfollow analytics event when run. Kind 0 expects a UserDetailPresenter as
 * its target and uses the shown user's id. Any other kind expects a WorkDetailPresenter and uses
 * the id of the work's user.
 */
package app.userdetail;

import analytics.TrackingEvent;

import app.follow.event.FollowDeletedEvent;
import app.follow.event.FollowedEvent;
import app.user.ui.WorkDetailPresenter;

import ei.Intrinsics;

import yg.Action;

public final class UserActionRunnable implements Action {
    public final int kind;
    /**
     * target is cast according to kind, so pairing a kind with the wrong presenter type fails with
     * ClassCastException when run is called.
     */
    public final Object target;
    public final boolean follow;

    public UserActionRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.follow = z;
    }

    @Override // yg.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                UserDetailPresenter this$0 = (UserDetailPresenter) this.target;
                Intrinsics.f(this$0, "this$0");
                // follow picks FollowedEvent over FollowDeletedEvent. The second argument is 15 in
                // this branch and 6 in the work branch.
                TrackingEvent event = this.follow ? new FollowedEvent(this$0.user.getId(), 15) : new FollowDeletedEvent(this$0.user.getId(), 15);
                this$0.analyticsTracker.track(event);
                return;
            default:
                WorkDetailPresenter this$02 = (WorkDetailPresenter) this.target;
                Intrinsics.f(this$02, "this$0");
                // The id comes from the work's user, so the work and its user must be set before
                // run is called.
                TrackingEvent event2 = this.follow ? new FollowedEvent(this$02.work.getUser().getId(), 6) : new FollowDeletedEvent(this$02.work.getUser().getId(), 6);
                this$02.analyticsTracker.track(event2);
                return;
        }
    }
}
