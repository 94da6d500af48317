// Stand-in for the media picker's contract under its obfuscated name: hands on to PickMediaContract.
package f.k.a.k.b;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.media.picker.result.contract.PickMediaContract;

import f.k.a.j.c_2;

public class a extends ActivityResultContract<c_2, f.k.a.k.a> {
    private final PickMediaContract contract = new PickMediaContract();

    @Override
    public Intent createIntent(Context context, c_2 input) {
        return contract.createIntent(context, input);
    }

    @Override
    public f.k.a.k.a parseResult(int resultCode, Intent intent) {
        return new f.k.a.k.a(contract.parseResult(resultCode, intent).getPath());
    }
}
