package com.soldavex.android.activities.scanner;

import android.util.Log;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Normalises scanned retail barcode values. It expands UPC-E, EAN-8 and weighed-item UPC-A values
 * to twelve digits for lookup, or trims values to a shorter form for storing.
 */
public class BarcodeFormatter {


    private static final String TAG = BarcodeFormatter.class.getSimpleName();
    private static final String FIX_ZEROS = "00000";
    private static final String ONE_ZERO = "0";
    private static final String TWO_ZEROS = "00";
    private static final String SIX_ZEROS = "000000";
    private static final String FOUR_ZEROS = "0000";
    private static final String THREE_ZEROS = "000";
    private static final String TWO = "2";
    private static final String UPCNOTCORRECT = "UPC code is not of correct size.";
    private static final int TWELVE_DIGIT = 12;

    // --------------------------------------------------- UPC
    /**
     * Expands a UPC-E value to a twelve-digit UPC-A value with a freshly calculated check digit.
     * Values that are not six, seven or eight digits long are returned unchanged.
     *
     * @param barcodeValue UPC-E value
     * @return UPC-A value
     */
    public  String convertUpcEToUpcA (String barcodeValue){
        String upca = null;
        String check ;
        int format;
        // Only the six UPC-E data digits are used; an eight-digit value drops its first and last digit
        switch (barcodeValue.length()){
            // A seven-digit value is read from its first six characters.
            case 6:
            case 7:
                break;
            case 8:
                barcodeValue = barcodeValue.substring(1, 7);
                break;
            default:
                Log.e(TAG, UPCNOTCORRECT);
                return barcodeValue;
        }
        String a = barcodeValue.substring(0,1);
        String b = barcodeValue.substring(1,2);
        String c = barcodeValue.substring(2,3);
        String d = barcodeValue.substring(3,4);
        String e = barcodeValue.substring(4,5);
        String f = barcodeValue.substring(5,6);
        // The last data digit decides where the manufacturer and item digits go; 5 to 9 all take
        // the default layout.
        switch (f){
            case "0" : format = 0; break;
            case "1" : format = 1; break;
            case "2" : format = 2; break;
            case "3" : format = 3; break;
            case "4" : format = 4; break;
            default  : format = -1; break;
        }
        String tempA;
        String tempB;
        switch (format){
            case 0:
            case 1:
            case 2:
                tempA = a+b+f+TWO_ZEROS;
                tempB = TWO_ZEROS+c+d+e;
                break;
            case 3:
                tempA = a+b+c+TWO_ZEROS;
                tempB = THREE_ZEROS+d+e;
                break;
            case 4:
                tempA = a+b+c+d+ONE_ZERO;
                tempB = FOUR_ZEROS+e;
                break;
            default:
                tempA = a+b+c+d+e;
                tempB = FOUR_ZEROS+f;
                break;

        }

        // Example: "123450" gives tempA "12000" and tempB "00345", so this is "01200000345". Its
        // check digit is 5, so the result is "012000003455". The leading 0 is always used; an
        // eight-digit input's first digit is not carried over.
        barcodeValue =  ONE_ZERO + tempA + tempB;
        check = String.valueOf(getCheckDigit(barcodeValue));
        upca  = barcodeValue + check;

        return upca;
    }

    // --------------------------------------------------- PLU
    public  String convertPLU(String barcodeValue){
        // Needs at least seven characters, starting "02" as isPLU checks. Digits from index 7 on
        // are replaced by zeros, so values that differ only there give the same result. Example:
        // "0212345..." gives "21234500000" plus check digit 7, which is "212345000007".
        String barcodeVariable   = TWO + barcodeValue.substring(2, 7) + FIX_ZEROS;
        String check = String.valueOf(getCheckDigit(barcodeVariable));
        return barcodeVariable + check;
    }

    // --------------------------------------------------- EAN-8
    public String convertEAN8(String barcodeValue){

        // An eight-digit EAN-8 becomes twelve digits; its own check digit is kept, not
        // recalculated.
        barcodeValue = FOUR_ZEROS + barcodeValue;
        return barcodeValue;
    }

    /**
     * Weight 3 falls on indexes 0, 2, 4 and so on, which is the UPC-A weighting only for an
     * eleven-digit input. The final % 10 turns a 10 into 0, and an empty string gives 0.
     */
    public  int getCheckDigit(String barcodeVariable) {

        int odd_total = 0;
        int even_total = 0;
        int amt;
        for (int i = 0; i < barcodeVariable.length(); i++) {
            if (i % 2 == 0) {
                even_total += Character.getNumericValue(barcodeVariable.charAt(i));
            } else {
                odd_total += Character.getNumericValue(barcodeVariable.charAt(i));
            }
        }
        amt = (odd_total + (3 * even_total)) % 10;
        return (10 - amt) % 10;
    }

    /**
     * Callers prepend "0", so this holds for a twelve-digit value whose first digit is 2.
     */
    public boolean isPLU(String barcodeVariable) {

        if (barcodeVariable.length() == 13) {
            String zero = barcodeVariable.substring(0, 1);
            if (zero.equals("0") && barcodeVariable.substring(1, 2).equals("2")) {
                return true;
            }
        }
        return false;

    }

    /**
     *
     * Method to convert any barcode value to UPC-A
     * @param barcode with format.
     * @return return barcode Value as a String
     */
    public String getBarcodeValue (Barcode barcode){
        String barcodeVariable = barcode.rawValue;
        // EAN-13 values are returned unchanged
        if (barcode.format!=32) {
            // Formats other than EAN-13, EAN-8, UPC-E and UPC-A also pass through unchanged.
            if (barcode.format == 64) {
                // FormatEAN-8
                barcodeVariable =convertEAN8( barcodeVariable);

            } else if (barcode.format == 1024) {
                //Format UPC-E

                barcodeVariable = convertUpcEToUpcA(barcodeVariable);
            } else if (barcode.format == 512) {

                // UPC-A weighed-item PLU barcode
                if (isPLU("0" + barcodeVariable)) {
                    // The "0" prefix lines the value up with convertPLU, whose substring(2, 7)
                    // skips the leading "02".
                    barcodeVariable = convertPLU("0" + barcodeVariable);
                }
            }

        }
        return barcodeVariable;

    }

    /**
     * Method for getting barcode in proper format before storing it.
     * @param barcode
     * @return
     */
    public String recipeBarcodeFormatter(Barcode barcode){
        String barcodeVariable = barcode.rawValue;
        if (barcode.format==32){
            /*
            Keep the digits at index 2 through 11 as the product barcode
            */
            if(barcodeVariable.length()>=TWELVE_DIGIT) {
                // Values shorter than twelve characters are kept whole. A thirteen-digit value
                // loses its first two digits and its last one.
                barcodeVariable = barcodeVariable.substring(2, 12);
            }

        }
        else if (barcode.format==64){
            // EAN-8 values are kept as they are
        }else if (barcode.format==1024){
        /*
        1) Convert the UPC-E value to UPC-A first
        2) Keep the digits at index 1 through 10 as the barcode
        * */
            barcodeVariable = convertUpcEToUpcA(barcodeVariable);
            // A value the conversion returned unchanged because of its length is kept as is when
            // shorter than twelve.
            if(barcodeVariable.length()>=TWELVE_DIGIT) {
                barcodeVariable = barcodeVariable.substring(1, 11);
            }
        }else if (barcode.format==512) {
            /*
            A weighed-item PLU barcode keeps its PLU digits;
            any other UPC-A value keeps the digits at index 1 through 10.
            */
            if(isPLU("0" + barcodeVariable)) {
                // isPLU guarantees twelve characters here, so this substring stays in range.
                barcodeVariable = barcodeVariable.substring(2, 6);

            }else {
                if(barcodeVariable.length()>=TWELVE_DIGIT) {
                    barcodeVariable = barcodeVariable.substring(1, 11);
                }
            }
        }
        return barcodeVariable;
    }


}
