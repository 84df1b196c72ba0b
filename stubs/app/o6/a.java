// Stand-in for the WeChat log-in callback of the obfuscated build (class o6.a): how o6.b.f ends.
package o6;

public interface a {
    /** The user cancelled. */
    void a();

    /** The log-in ended without an answer. */
    void b();

    /** The log-in failed. */
    void c();

    /** The log-in succeeded. */
    void d(String type, String openId, String accessToken, String appId);
}
