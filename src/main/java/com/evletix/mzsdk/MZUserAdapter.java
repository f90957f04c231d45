package com.evletix.mzsdk;

/**
 * A channel's user functions; each method does nothing by default.
 */
public abstract class MZUserAdapter {
    public boolean isSupportMethod(String method) {
        return false;
    }

    public void login() {
    }

    public void logout() {
    }

    public void report(RoleParams data) {
    }

    public void exit() {
    }
}
