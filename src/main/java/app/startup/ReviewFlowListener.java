/*
 * Runs the Play in-app review flow in two asynchronous steps. request asks Play for review info,
 * and this listener, on completion, launches the dialog on the stored activity using the same
 * manager.
 */
package app.startup;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final Activity activity;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    /**
     * Requests the review flow from Play; this listener then launches the review dialog.
     */
    public static void request(Activity activity) {
        request(ReviewManagerFactory.create(activity), activity);
    }

    /**
     * Uses the supplied manager both to request the flow and, through the listener, to launch it,
     * so the token and launch come from one manager.
     */
    public static void request(ReviewManager reviewManager, Activity activity) {
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(reviewManager, activity));
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager reviewManager = this.reviewManager;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "request");
        // The result is read only after a success check, because getResult on a failed task
        // throws.
        if (task.isSuccessful()) {
            ReviewInfo reviewToken = (ReviewInfo) task.getResult();
            // Play decides whether the dialog shows; the task completes either way.
            Task launchTask = reviewManager.launchReviewFlow(activity, reviewToken);
            Intrinsics.checkNotNullExpressionValue(launchTask, "launchReviewFlow(...)");
            // The launch outcome is ignored; nothing follows the review dialog.
            launchTask.addOnCompleteListener(launched -> { });
        } else {
            // On failure the exception is only logged at debug level, and no retry is made.
            Log.d("Error: ", String.valueOf(task.getException()));
        }
    }
}
