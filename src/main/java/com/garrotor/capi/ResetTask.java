package com.garrotor.capi;

/*
 * The content SDK's reset (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): forgets the registration,
 * the locale and the cached content.
 */
class ResetTask extends AbstractVerveTask<Void> {

    @Override
    protected boolean isExclusive() {
        return true;
    }

    @Override
    public Void call() throws Exception {
        RegistrationInfo.clear(getPreferences());
        getPreferences().edit().remove("locale-key").remove("locale-name").remove("locale-displayOrder")
                .remove("locale-iconUrl").commit();
        getContentModel().clear();
        return null;
    }

    @Override
    void finishedSuccessfully(Void result) {
    }

    @Override
    void failed(Exception cause) {
        Logger.logWarning("Reset failed: " + cause);
    }
}
