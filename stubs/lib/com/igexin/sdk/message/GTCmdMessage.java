// Stand-in for the push service (not rebuilt): a command receipt (only logged by the app).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
