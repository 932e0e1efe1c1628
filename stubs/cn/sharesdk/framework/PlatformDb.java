/* Part of the ShareSDK stand-in in stubs/: a signed-in user's data, empty since none signs in. */
package cn.sharesdk.framework;

public class PlatformDb {

    public String exportData() {
        return "{}";
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
