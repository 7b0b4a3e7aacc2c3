/*
 * An enum of ad formats whose one value is the rewarded format.
 */
package adformat;

public enum AdType {
    REWARDED
}
