/*
 * Builds four modal dialogs on one shared layout and reconfigures its title, text field, checkbox
 * row and OK button per use: adding a driver by phone, deleting a driver, adding a carrier and
 * deleting a carrier. Each OK posts to an `ApiUtils` endpoint through OkGo with an `AesCallBack`.
 * It brackets the request with the activity's `onProgressStart`/`onProgressEnd` and reports back
 * through `DiaAddDriverCallBack` or `DiaCallBack`. Every dialog is non-cancelable, so only the
 * cancel button or the request callbacks close it. Each is sized after `show()`.
 */
package sybeto.huozhu.plugin_driver.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.ScreenUtils;
import sybeto.huozhu.core.utils.ToastUtils;
import sybeto.huozhu.plugin_driver.OutMainActivity;
import sybeto.huozhu.plugin_driver.R;

public class DiaUtils {

    /**
     * `defaultSelect` picks which checkbox starts checked, `data` lists mobiles already added and
     * is used to reject duplicates, and the callback gets kind 0 or 1 plus the entered mobile.
     */
    public static void showSijiDia(final BaseActivity context,int defaultSelect,final List<String> data, final DiaAddDriverCallBack callBAck) {
        final View view = View.inflate(context, R.layout.plugin_driver_add_deriver_dia_layout, null);
        final Dialog dialog = new Dialog(context);
        // Back press and outside taps are ignored, so the dialog stays up until cancel or a
        // successful request dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        final EditText name = view.findViewById(R.id.bumen_name);
        // Caps the phone field at 11 characters; longer pasted text is cut to that length.
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        TextView title = view.findViewById(R.id.bumen_title);
        title.setText("添加司机");
        final TextView leftTv=view.findViewById(R.id.cb_txt_left);
        final TextView rightTv=view.findViewById(R.id.cb_txt_right);
        final CheckBox cb_left=view.findViewById(R.id.cb_left);
        final CheckBox cb_right=view.findViewById(R.id.cb_right);
        // With this row hidden the user cannot change the kind here, so it stays as
        // `defaultSelect` sets it below.
        view.findViewById(R.id.checkbox_layout).setVisibility(View.GONE);
        // Left and right rows behave as a radio pair: choosing one colours its label orange and
        // unchecks the other, keeping exactly one box checked.
        view.findViewById(R.id.checkbox_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftTv.setTextColor(Color.parseColor("#FF6820"));
                cb_left.setChecked(true);
                rightTv.setTextColor(Color.parseColor("#333333"));
                cb_right.setChecked(false);
            }
        });
        view.findViewById(R.id.checkbox_layout_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftTv.setTextColor(Color.parseColor("#333333"));
                cb_left.setChecked(false);
                rightTv.setTextColor(Color.parseColor("#FF6820"));
                cb_right.setChecked(true);
            }
        });
        view.findViewById(R.id.bumen_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 0 selects the left option; any other value, negative ones included, selects the right.
        if (defaultSelect==0){
            leftTv.setTextColor(Color.parseColor("#FF6820"));
            cb_left.setChecked(true);
            rightTv.setTextColor(Color.parseColor("#333333"));
            cb_right.setChecked(false);
        }else {
            leftTv.setTextColor(Color.parseColor("#333333"));
            cb_left.setChecked(false);
            rightTv.setTextColor(Color.parseColor("#FF6820"));
            cb_right.setChecked(true);
        }
        // Focus and the soft keyboard are requested 100 ms after the dialog shows, posted on the
        // activity's decor view, so the dialog window is up before `showSoftInput` targets the
        // field.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                context.getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            name.requestFocus();
                            imm.showSoftInput(name, 0);
                        }
                    }
                }, 100);
            }
        });
        view.findViewById(R.id.bumen_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is compared untrimmed, so "" is rejected but a string of spaces passes;
                // the duplicate test is an exact string match against `data`.
                if (name.getText().toString().equals("")){
                    ToastUtils.show(context,"请输入手机号",2000);
                }else if (data.contains(name.getText().toString())){
                    ToastUtils.show(context,"请不要重复添加",2000);
                }else {
                    context.onProgressStart();
                    // The server receives kind "1" for the left box and "2" for the right, while
                    // the callback later reports 0 and 1 for the same choices.
                    OkGo.<List<String>>post(ApiUtils.checkCollectDriver)
                            .params("mobile",name.getText().toString())
                            .params("kind",cb_left.isChecked()?"1":"2")
                            .execute(new AesCallBack<List<String>>(context,false) {

                                // `onFinish` ends the progress indicator after success or error
                                // alike.
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    context.onProgressEnd();
                                }

                                @Override
                                public void onSuccess(Response<List<String>> response) {
                                    super.onSuccess(response);
                                    dialog.dismiss();
                                    // The mobile is read from the field again at response time;
                                    // the field is not editable by the user once the dialog is
                                    // dismissed.
                                    callBAck.callBack(cb_left.isChecked()?0:1,name.getText().toString());
                                    LogUtils.e("添加成功");
                                }
                            });
                }


            }
        });
        // Sizing is applied after `show()`: the width is the screen width minus 30 dp and the
        // height wraps the content. A transparent window background lets the layout's own drawable
        // form the visible frame.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 30);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface DiaAddDriverCallBack {
        /**
         * `kind` is 0 for the left option and 1 for the right; `mobile` is the text that passed
         * the server check.
         */
        public void callBack(int kind,String mobile);
    }



    /**
     * 弹出删除司机窗口
     *
     * @param context
     */
    public static void showDellSijiDia(final OutMainActivity context,final String id,final String kind, final DiaCallBack callBAck) {
        // Reuses the add layout as a yes/no prompt; the checkbox row stays visible with radio
        // behaviour, but the request sends the `kind` argument, not the checkbox state.
        final View view = View.inflate(context, R.layout.plugin_driver_add_deriver_dia_layout, null);
        final TextView leftTv=view.findViewById(R.id.cb_txt_left);
        final TextView rightTv=view.findViewById(R.id.cb_txt_right);
        final CheckBox cb_left=view.findViewById(R.id.cb_left);
        final CheckBox cb_right=view.findViewById(R.id.cb_right);
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        final EditText name = view.findViewById(R.id.bumen_name);
        // Disabling the field and removing its background makes it read as a message line rather
        // than an input.
        name.setEnabled(false);
        name.setBackgroundResource(0);
        view.findViewById(R.id.checkbox_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftTv.setTextColor(Color.parseColor("#FF6820"));
                cb_left.setChecked(true);
                rightTv.setTextColor(Color.parseColor("#333333"));
                cb_right.setChecked(false);
            }
        });
        view.findViewById(R.id.checkbox_layout_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftTv.setTextColor(Color.parseColor("#333333"));
                cb_left.setChecked(false);
                rightTv.setTextColor(Color.parseColor("#FF6820"));
                cb_right.setChecked(true);
            }
        });
        // The prompt text is placed in the disabled `EditText`; the title keeps whatever the
        // layout defines.
        name.setText("是否删除该司机");
        name.setGravity(Gravity.CENTER);
        TextView ok = view.findViewById(R.id.bumen_ok);
        // Only the label is changed here; the click handler is attached to the same view below.
        ok.setText("确认");
        view.findViewById(R.id.bumen_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bumen_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.onProgressStart();
                // Sends the caller's `id` and `kind` unchanged as `driver_id` and `kind`.
                OkGo.<List<String>>post(ApiUtils.del_collectDriverList)
                        .params("driver_id",id)
                        .params("kind",kind)
                        .execute(new AesCallBack<List<String>>(context,true) {
                            @Override
                            public void onSuccess(Response<List<String>> response) {
                                super.onSuccess(response);
                                // Only success reports back, always with 0; a failure produces no
                                // callback.
                                callBAck.callBack(0);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                context.onProgressEnd();
                                // Dismissing in `onFinish` closes the dialog after one request
                                // whatever its outcome, together with ending the progress
                                // indicator.
                                dialog.dismiss();
                            }
                        });
            }
        });
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 30);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface DiaCallBack{
        /**
         * The carrier dialogs pass 0 on success and 1 on error; the driver delete dialog only ever
         * passes 0.
         */
        public void callBack(int result);
    }


    /**
     * 添加承运人
     *
     * @param context
     */
    public static void showCarrierDia(final BaseActivity context,final String carrier_id, final DiaCallBack callBAck) {
        // Message-only confirmation: the field is disabled and centred and the checkbox row is
        // hidden, so `carrier_id` is the only value posted.
        final View view = View.inflate(context, R.layout.plugin_driver_add_deriver_dia_layout, null);
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        final EditText name = view.findViewById(R.id.bumen_name);
        name.setGravity(Gravity.CENTER);
        name.setEnabled(false);
        name.setBackgroundResource(0);
        name.setText("是否添加该承运人?");
        TextView title = view.findViewById(R.id.bumen_title);
        title.setText("添加承运人");
        view.findViewById(R.id.checkbox_layout).setVisibility(View.GONE);
        view.findViewById(R.id.bumen_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bumen_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.onProgressStart();
                    // `addMyCarrier` receives just `carrier_id`; the result list is not read, and
                    // only the outcome is reported.
                    OkGo.<List<String>>post(ApiUtils.addMyCarrier)
                            .params("carrier_id", carrier_id)
                            .execute(new AesCallBack<List<String>>(context,true) {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    context.onProgressEnd();
                                }

                                @Override
                                public void onSuccess(Response<List<String>> response) {
                                    super.onSuccess(response);
                                    // Calls back with 0 before dismissing, so the caller's handler
                                    // runs while the dialog is still attached.
                                    callBAck.callBack(0);
                                    LogUtils.e("添加成功");
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(Response<List<String>> response) {
                                    super.onError(response);
                                    callBAck.callBack(1);
                                    dialog.dismiss();
                                }
                            });

            }
        });
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 30);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 删除承运人
     * @param context
     * @param id
     * @param callBAck
     */
    public static void showDellCarrierDia(final BaseActivity context,final String id, final DiaCallBack callBAck) {
        // Same confirmation pattern for removing a carrier; the checkbox row is left visible with
        // radio behaviour but its state is not sent, and only `carrier_id` goes to the server.
        final View view = View.inflate(context, R.layout.plugin_driver_add_deriver_dia_layout, null);
        final TextView leftTv=view.findViewById(R.id.cb_txt_left);
        final TextView rightTv=view.findViewById(R.id.cb_txt_right);
        final CheckBox cb_left=view.findViewById(R.id.cb_left);
        final CheckBox cb_right=view.findViewById(R.id.cb_right);
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        final EditText name = view.findViewById(R.id.bumen_name);
        name.setEnabled(false);
        name.setBackgroundResource(0);
        view.findViewById(R.id.checkbox_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftTv.setTextColor(Color.parseColor("#FF6820"));
                cb_left.setChecked(true);
                rightTv.setTextColor(Color.parseColor("#333333"));
                cb_right.setChecked(false);
            }
        });
        view.findViewById(R.id.checkbox_layout_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftTv.setTextColor(Color.parseColor("#333333"));
                cb_left.setChecked(false);
                rightTv.setTextColor(Color.parseColor("#FF6820"));
                cb_right.setChecked(true);
            }
        });
        // The message text goes into the disabled field and is centred so it reads as a prompt.
        name.setText("是否删除该承运商");
        name.setGravity(Gravity.CENTER);
        TextView ok = view.findViewById(R.id.bumen_ok);
        ok.setText("确认");
        view.findViewById(R.id.bumen_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bumen_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.onProgressStart();
                    // The progress indicator started just above is ended in `onFinish` whatever
                    // the response.
                    OkGo.<List<String>>post(ApiUtils.deleteMyCarrier)
                            .params("carrier_id",id)
                            .execute(new AesCallBack<List<String>>(context,true) {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    context.onProgressEnd();
                                }

                                @Override
                                public void onSuccess(Response<List<String>> response) {
                                    super.onSuccess(response);
                                    // Success reports 0 and then closes the dialog.
                                    callBAck.callBack(0);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(Response<List<String>> response) {
                                    super.onError(response);
                                    callBAck.callBack(1);
                                }
                            });
            }
        });
        dialog.show();
        // Same sizing as the other dialogs: screen width minus 30 dp, wrapped height and a
        // transparent window background.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 30);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
