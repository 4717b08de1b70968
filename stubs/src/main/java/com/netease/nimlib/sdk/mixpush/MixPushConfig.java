// Stand-in for the NetEase IM SDK (NIM): third-party push settings (kept, not acted on).
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String fcmCertificateName;
    public String hwCertificateName;
    public String mzAppId;
    public String mzAppKey;
    public String mzCertificateName;
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
}
