/*
 * Hook ProgressSubscriber uses to show and hide a loading dialog.
 */
package com.pritera.socialelectronicbusiness.rx.subscribers;

public interface IFDialog {
    void dismissLoadingDialog();

    void showLoadingDialog();
}
