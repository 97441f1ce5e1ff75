package cn.telvobex.feparks.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The genuine-build check of the start screen: the app is valid only when a certificate it is
 * signed with has the release certificate's SHA-1. That fingerprint belongs to the maker's
 * release key and is not part of this source, so RELEASE_CERT_SHA1 is empty and no build passes.
 */
public class SignatureChecker {
    private static final String RELEASE_CERT_SHA1 = "";

    public static boolean isSignatureValid(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02X", b));
                }
                if (!RELEASE_CERT_SHA1.isEmpty() && RELEASE_CERT_SHA1.equals(hex.toString())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
