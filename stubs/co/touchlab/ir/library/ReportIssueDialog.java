package co.touchlab.ir.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import co.touchlab.ir.MemLog;

/*
 * Small replacement for the issue report dialog of Touchlab's issue reporter (co.touchlab.ir;
 * not served; its upload server cannot be reached): the user describes the issue, and the
 * description with the recent user actions is handed to a mail app.
 */
public class ReportIssueDialog {

    private AlertDialog dialog;

    public void showBasicDialog(final Activity activity) {
        final EditText description = new EditText(activity);
        dialog = new AlertDialog.Builder(activity).setTitle("Report an issue").setView(description)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        StringBuilder body = new StringBuilder(description.getText().toString()).append("\n\n");
                        for (String line : MemLog.getInstance().getLines()) {
                            body.append(line).append('\n');
                        }
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("message/rfc822");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Issue report");
                        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
                        activity.startActivity(Intent.createChooser(intent, "Report an issue"));
                    }
                }).setNegativeButton("Cancel", null).create();
        dialog.show();
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
