// Stand-in for the FFmpegCommand library's callback (com.coder.ffmpeg.call.CommonCallBack) that
// FFmpegCommand.runCmd reports through. Every method does nothing until overridden. Java, so that
// overrides may declare errorMsg as String or String?.
package com.coder.ffmpeg.call;

public class CommonCallBack {
    public void onStart() {
    }

    public void onComplete() {
    }

    public void onCancel() {
    }

    public void onProgress(int progress, long pts) {
    }

    public void onError(int errorCode, String errorMsg) {
    }
}
