/*
 * When its delay fires, this task checks that the uploader is ready, logs a debug line and starts
 * an upload on the uploader's host; the readiness check comes before anything is logged or
 * started.
 */
package app.ads;

public final class DelayedUploadTask extends DelayedRunnable {
    public final UploadService uploader;

    public DelayedUploadTask(UploadService uploadService, ServiceState serviceState) {
        super(serviceState);
        this.uploader = uploadService;
    }

    @Override // app.ads.DelayedRunnable
    public final void runUpload() {
        UploadService uploadService = this.uploader;
        uploadService.ensureReady();
        uploadService.getEventChannel().debug.log("Starting upload from DelayedRunnable");
        uploadService.host.startUpload();
    }
}
