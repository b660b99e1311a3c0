package com.example.paylibrary;

/**
 * Alipay's pay result string, {@code resultStatus={…};result={…};memo={…}}, split into its fields.
 * A field missing from the string reads as null.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(String rawResult) {
        // Split only before a known key, so a ';' inside a value (such as the signed result) stays.
        for (String part : rawResult.split(";(?=(resultStatus|result|memo)=\\{)")) {
            int open = part.indexOf("={");
            int close = part.lastIndexOf('}');
            if (open < 0 || close < open) {
                continue;
            }
            String key = part.substring(0, open);
            String value = part.substring(open + 2, close);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
