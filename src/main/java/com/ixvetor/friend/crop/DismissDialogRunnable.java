/*
 * Removes the host from its owner's listeners, then dismisses the host's dialog, but only while
 * that dialog still has a window.
 */
package com.ixvetor.friend.crop;

final class DismissDialogRunnable implements Runnable {
    final CropDialogHost host;

    DismissDialogRunnable(final CropDialogHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.owner.removeListener(this.host);
        if (this.host.dialog.getWindow() != null) {
            this.host.dialog.dismiss();
        }
    }
}
