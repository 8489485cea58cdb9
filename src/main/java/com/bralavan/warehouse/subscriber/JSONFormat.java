/*
 * Formats JSON text by adding a newline and four-space indentation after each { [ and comma, and
 * before each } ]. When the static debug flag is on, it prints the result to standard output,
 * whole or in 2000-character chunks. It behaves the same way as the JSONFormat class in the net
 * package.
 */
package com.bralavan.warehouse.subscriber;

public class JSONFormat {

    /**
     * One flag for the whole process; print does nothing while it is false.
     */
    private static boolean isDebug = true;

    public static void isDebug(boolean isDebug) {
        JSONFormat.isDebug = isDebug;
    }

    /**
     * 格式化json字符串
     *
     * @param mJson 待格式化的json
     * @return 未转义的json字符串
     */
    public static String format(String mJson) {
        // The loop reads the unmodified input and writes into this builder, so each write position
        // adds count to i.
        StringBuilder json = new StringBuilder(mJson);
        int indent = 0;

        if (mJson == null || mJson.equals("")) {
            return null;
        }
        // count tracks how many characters have been inserted so far
        for (int i = 0, count = 0; i < mJson.length(); i++) {
            char letter = mJson.charAt(i);
            switch (letter) {
                case '{':
                case '[':
                    // For [1,2], the bracket at index 0 sets indent to 4 and inserts a newline
                    // plus 4 spaces at 1, so count becomes 5.
                    indent += 4;
                    json.insert(i + count + 1, "\n" + generateBlank(indent));
                    count += indent + 1;
                    break;
                case '}':
                case ']':
                    indent -= 4;
                    // Placed before the closing bracket at the outer level. In [1,2] the ] at
                    // index 4 gets a bare newline at 4+10=14, which gives [\n    1,\n    2\n].
                    json.insert(i + count, "\n" + generateBlank(indent));
                    count += indent + 1;
                    break;
                case ',':
                    // In [1,2], the comma at index 2 inserts at 2+5+1=8 and count rises to 10;
                    // each insert adds indent+1 characters.
                    json.insert(i + count + 1, "\n" + generateBlank(indent));
                    count += indent + 1;
                    break;
                default:
                    break;
            }
        }
        return json.toString();
    }

    /**
     * 在控制台输出json
     */
    public static void print(String mJson, boolean mProcess) {
        if (!isDebug) return;
        if (mJson == null) return;
        try {
            System.out.println("----------Print Json Begin-----------");
            mJson = format(mJson);
            if (!mProcess) {
                System.out.println(mJson);
            } else {
                // Pieces are maxLogSize long. With n = 2000 the first pass finds p equal to n,
                // prints the whole string once and stops.
                int maxLogSize = 2000;
                int n = mJson.length();
                for (int i = 0, p; i <= n; i++) {
                    p = (i + 1) * maxLogSize;
                    if (p < n) {
                        System.out.println(mJson.substring(i * maxLogSize, p));
                    } else {
                        System.out.println(mJson.substring(i * maxLogSize));
                        break;
                    }
                }
            }
            System.out.println("----------Print Json End-----------");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充空格
     */
    private static String generateBlank(int blankNum) {
        // Builds blankNum spaces; a count of zero or less yields an empty string.
        StringBuilder blankString = new StringBuilder();
        for (int index = 0; index < blankNum; index++) {
            blankString.append(" ");
        }
        return blankString.toString();
    }
}
