package almanac;

/**
 * The four text lines of an almanac day as the almanac page shows them.
 */
public interface AlmanacInfo {
    String getFirstLine();

    String getSecondLine();

    String getThirdLine();

    String getFourthLine();
}
