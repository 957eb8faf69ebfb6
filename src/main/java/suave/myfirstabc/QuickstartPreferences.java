/*
 * Two string key constants, kept in one place so their spelling is shared.
 */
package suave.myfirstabc;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

}
