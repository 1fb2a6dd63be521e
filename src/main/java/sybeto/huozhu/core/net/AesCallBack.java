package sybeto.huozhu.core.net;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sybeto.huozhu.core.utils.ToastUtils;

/**
 * The callback of every request. The server answers Base64 text of a 16-byte IV followed by the
 * AES/CBC ciphertext of {"code", "msg", "data"}; code 200 is success and data is parsed into T, the
 * type argument of the subclass. Any other code fails the request with msg, shown in onError.
 */
public abstract class AesCallBack<T> extends AbsCallback<T> {
    private static final int CODE_OK = 200;

    private final Context context;
    /** Whether the server's message is shown on success too. */
    private final boolean showSuccessMsg;
    private String msg;

    public AesCallBack(Context context, boolean showSuccessMsg) {
        this.context = context;
        this.showSuccessMsg = showSuccessMsg;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        byte[] raw = Base64.decode(response.body().string(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Api.AesKey.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(raw, 0, 16));
        JsonObject answer = new JsonParser().parse(new String(cipher.doFinal(raw, 16, raw.length - 16), "UTF-8")).getAsJsonObject();
        JsonElement message = answer.get("msg");
        msg = message == null || message.isJsonNull() ? "" : message.getAsString();
        if (answer.get("code").getAsInt() != CODE_OK) {
            throw new ServerRefusal(msg);
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(answer.get("data"), type);
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (showSuccessMsg && !msg.isEmpty()) {
            ToastUtils.showShort(context, msg);
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        ToastUtils.showShort(context, e instanceof ServerRefusal ? e.getMessage() : "网络请求失败");
    }

    /** The server answered with a code other than success. */
    private static class ServerRefusal extends Exception {
        ServerRefusal(String message) {
            super(message);
        }
    }
}
