/*
 * Counts how often each named function is used, keeping one integer per name in the
 * "FunSwitchConfig" SpUtils store under the key "UseCount" followed by the name.
 */
package tai.mengzhu.circle.util;

import tai.mengzhu.circle.App;

public final class FunctionUsageStats {

    public static final FunctionUsageStats INSTANCE = new FunctionUsageStats();

    private FunctionUsageStats() {
    }

    public static final void recordFunctionUse(String funName) {
        FunctionUsageStats opt = INSTANCE;
        SpUtils confStore = opt.createConfigStore();
        // isDisabled() returns false, so every call goes on to increment: a third call for "Scan"
        // stores 3 under "UseCountScan".
        if (opt.isDisabled()) {
            return;
        }
        String key = "UseCount" + funName;
        int numUsed = confStore.getInt(key, 0) + 1;
        confStore.putInt(key, numUsed);
    }

    private final SpUtils createConfigStore() {
        return new SpUtils(App.getInstance(), "FunSwitchConfig");
    }

    private final boolean isDisabled() {
        return false;
    }
}
