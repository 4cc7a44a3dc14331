/*
 * Maps four power settings to ints read from the native library once, during class initialization;
 * toString gives each constant's name, and swigToEnum turns an int back into its constant.
 */
package lanvotro;

public final class power_t {
  public final static power_t NRF_0DBM = new power_t("NRF_0DBM", javaupm_nrf24l01JNI.NRF_0DBM_get());
  public final static power_t NRF_6DBM = new power_t("NRF_6DBM", javaupm_nrf24l01JNI.NRF_6DBM_get());
  public final static power_t NRF_12DBM = new power_t("NRF_12DBM", javaupm_nrf24l01JNI.NRF_12DBM_get());
  public final static power_t NRF_18DBM = new power_t("NRF_18DBM", javaupm_nrf24l01JNI.NRF_18DBM_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Uses the int as an index when the element there holds that same value, for example value 2
   * with swigValues[2] valued 2; otherwise it scans all four and throws IllegalArgumentException
   * if none match.
   */
  public static power_t swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + power_t.class + " with value " + swigValue);
  }

  private power_t(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private power_t(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private power_t(String swigName, power_t swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialize in textual order, so the constants exist before this array, and
   * swigNext is reset to 0 after their constructors set it.
   */
  private static power_t[] swigValues = { NRF_0DBM, NRF_6DBM, NRF_12DBM, NRF_18DBM };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
