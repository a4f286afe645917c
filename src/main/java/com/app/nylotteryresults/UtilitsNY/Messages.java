/*
 * Shows SweetAlert popups of four kinds (success, warning, error and loading), each built on the
 * given Context with a fixed title and the caller's message. Each show method overwrites the one
 * shared static dialog field, so closeDialog reaches only the most recently shown dialog.
 */
package com.app.nylotteryresults.UtilitsNY;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Messages {
    /**
     * The last dialog created by any show method, or null until the first call.
     */
    public static SweetAlertDialog sweetAlertDialog;

    public static void showSuccessDialog(String msg, Context mContext)
    {
        sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Information");
        sweetAlertDialog.setContentText(msg);
        sweetAlertDialog.show();

    }
    public static void showWarningDialog(String msg, Context mContext)
    {
        sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Attention");
        sweetAlertDialog.setContentText(msg);
        sweetAlertDialog.show();
    }
    public static void showErrorDialog(String msg, Context mContext)
    {
        sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Error");
        sweetAlertDialog.setContentText(msg);
        sweetAlertDialog.show();
    }

    public static void showLoadingDialog(String msg, Context mContext)
    {
        sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Loading");
        sweetAlertDialog.setContentText(msg);
        // Back presses and outside taps can't close the loading dialog, so the caller has to end
        // it with closeDialog.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public static void closeDialog()
    {
        // The null check covers a call made before any dialog was shown, and isShowing skips a
        // dialog that is already closed.
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()){
            sweetAlertDialog.dismiss();
        }
    }
}
