// Stand-in for the push SDK's internal Play services upgrade prompt (the SDK keeps its fields
// private): the application service whose context the dialog's update button uses.
package net.sydalor.android.prompt;

public class PlayServicesPrompt {
    public final Object applicationService;

    public PlayServicesPrompt(Object applicationService) {
        this.applicationService = applicationService;
    }
}
