package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.selradex.isg.R;

/**
 * The "loading" dialog shown while a screen waits for an answer.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
        setCancelable(false);
    }
}
