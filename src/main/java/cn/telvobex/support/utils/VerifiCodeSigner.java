/*
 * Signs a verification-code request. The nonce and the phone number go into a map sorted by key,
 * and PayUtils.generateSign combines them with a key text built from three asset files. Each asset
 * is read line by line and joined without line breaks, then decrypted with
 * PayUtils.decryptPayData. The decrypted parts are joined in a fixed order that differs from the
 * order they were read in.
 */
package cn.telvobex.support.utils;

import android.content.Context;

import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.SortedMap;
import java.util.TreeMap;

public class VerifiCodeSigner {

    public static String readSignatureText(Context context) {
        String Superman="";
        String Batman="";
        String Wolverine="";
            // A failure while opening or reading any asset is only logged; any asset not yet read
            // stays an empty string and is still decrypted and joined.
            try {
                InputStreamReader Wolverinereader = new InputStreamReader(
                        context.getResources().getAssets().open("wolverine"));

                BufferedReader bufReader = new BufferedReader(Wolverinereader);
                String line = "";
                while ((line = bufReader.readLine()) != null)
                    Wolverine += line;

                InputStreamReader Batmanreader = new InputStreamReader(
                        context.getResources().getAssets().open("batman"));

                bufReader = new BufferedReader(Batmanreader);
                line = "";
                while ((line = bufReader.readLine()) != null)
                    Batman += line;

                InputStreamReader Supermanreader = new InputStreamReader(
                        context.getResources().getAssets().open("superman"));

                bufReader = new BufferedReader(Supermanreader);
                line = "";
                while ((line = bufReader.readLine()) != null)
                    Superman += line;

            } catch (Exception e) {
                e.printStackTrace();
            }
        return PayUtils.decryptPayData(Batman)+PayUtils.decryptPayData(Superman) +PayUtils.decryptPayData(Wolverine);
    }

    public static String signVerifyRequest(Context context, VerifiCodeRequest request) {
        // TreeMap keeps its keys in natural order, so nonce_str comes before phoneNo when the sign
        // is built.
        SortedMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("nonce_str", request.getNonce_str());
        requestMap.put("phoneNo", request.getPhoneNo());
        return PayUtils.generateSign(requestMap, readSignatureText(context));
    }

}
