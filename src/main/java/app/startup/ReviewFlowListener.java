package app.startup;

import app.ads.DeviceTypeProvider;
import app.ads.ReviewRequester;

import checks.NullChecks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import review.ReviewResultReceiver;
import review.ReviewToken;

public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewRequester consentHolder;
    public final Activity activity;

    public ReviewFlowListener(ReviewRequester reviewRequester, Activity activity) {
        this.consentHolder = reviewRequester;
        this.activity = activity;
    }

    /**
     * On success this launches the review dialog; on failure it only logs the error.
     */
    @Override
    public final void onComplete(Task task) {
        ReviewRequester reviewRequester = this.consentHolder;
        Activity activity = this.activity;
        NullChecks.checkNotNullParameter(activity, "$activity");
        NullChecks.checkNotNullParameter(task, "request");
        if (task.isSuccessful()) {
            ReviewToken reviewToken = (ReviewToken) task.getResult();
            // A no-op token completes at once with a null result and shows no dialog.
            Task forResult = reviewToken.isNoOp() ? Tasks.forResult(null) : null;
            if (forResult == null) {
                Intent intent = new Intent(activity, (Class<?>) PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewToken.getConfirmationIntent());
                // The wrapper activity receives the caller's current system UI visibility flags.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewRequester.handler, taskCompletionSource));
                activity.startActivity(intent);
                // This task completes only through the task source given to the result receiver.
                forResult = taskCompletionSource.getTask();
            }
            NullChecks.checkNotNullExpressionValue(forResult, "launchReviewFlow(...)");
            // The same completion listener is attached on both the no-op path and the dialog path.
            forResult.addOnCompleteListener(new DeviceTypeProvider());
        } else {
            // A failed request is only logged; no dialog is shown and no listener is attached.
            Log.d("Error: ", String.valueOf(task.getException()));
        }
    }
}
