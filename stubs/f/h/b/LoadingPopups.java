// Stand-in for XPopup's builder under the names the app calls (f.h.b.LoadingPopups): it builds a
// loading popup for a context with the given options.
package f.h.b;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

public final class LoadingPopups {
    private LoadingPopups() {
    }

    /** What a loading popup shows. */
    public static final class Options {
        final String title;

        public Options(String title) {
            this.title = title;
        }
    }

    public static Options defaultOptions() {
        return new Options("加载中");
    }

    public static final class Builder {
        private final Context context;
        private Options options = defaultOptions();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder options(Options options) {
            this.options = options;
            return this;
        }

        public LoadingPopupView buildLoading() {
            return new LoadingPopupView(context, options.title);
        }
    }
}
