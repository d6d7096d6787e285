package com.garrotor.capi;

/*
 * The content SDK's page view report (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): adds the view to
 * the open session; the views are sent when the next session starts.
 */
class ReportPageViewTask extends AbstractVerveTask<Integer> {

    private final PageView pageView;

    ReportPageViewTask(PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public Integer call() throws Exception {
        return getContentModel().addPageView(pageView);
    }

    @Override
    void finishedSuccessfully(Integer result) {
    }

    @Override
    void failed(Exception cause) {
        Logger.logWarning("Page view not kept: " + cause);
    }
}
