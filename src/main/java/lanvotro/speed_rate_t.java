/*
 * Maps three speed-rate settings to ints fetched from native code as the class initializes;
 * swigValue() supplies the int for native calls, and swigToEnum converts back.
 */
package lanvotro;

public final class speed_rate_t {
  public final static speed_rate_t NRF_250KBPS = new speed_rate_t("NRF_250KBPS", javaupm_nrf24l01JNI.NRF_250KBPS_get());
  public final static speed_rate_t NRF_1MBPS = new speed_rate_t("NRF_1MBPS", javaupm_nrf24l01JNI.NRF_1MBPS_get());
  public final static speed_rate_t NRF_2MBPS = new speed_rate_t("NRF_2MBPS", javaupm_nrf24l01JNI.NRF_2MBPS_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Fast path: if the value is a valid index whose element holds it, that element is returned at
   * once; otherwise a linear scan runs, and an int matching none of the three throws
   * IllegalArgumentException.
   */
  public static speed_rate_t swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + speed_rate_t.class + " with value " + swigValue);
  }

  private speed_rate_t(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * The only constructor the constants use; it also sets swigNext one past the value, which the
   * later swigNext initializer resets to 0.
   */
  private speed_rate_t(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private speed_rate_t(String swigName, speed_rate_t swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static speed_rate_t[] swigValues = { NRF_250KBPS, NRF_1MBPS, NRF_2MBPS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
