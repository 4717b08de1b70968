// Stand-in for the Aliyun short-video SDK: font resource description returned by the font API.
package com.aliyun.svideo.sdk.external.struct.form;

public class FontForm {
}
