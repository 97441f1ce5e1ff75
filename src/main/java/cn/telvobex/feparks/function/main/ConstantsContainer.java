package cn.telvobex.feparks.function.main;

/**
 * A single shared array of six string codes, grouped as LoginErrorCodes.
 */
public interface ConstantsContainer {
    public interface LoginErrorCodes {
        String[] codes = {"602", "603", "604", "605", "606", "6041"};
    }
}
