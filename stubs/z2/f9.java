// Stand-in for the Google Mobile Ads object the callers pass when starting a native ad loader
// (z2.f9 in the callers); the stand-in uses nothing from it.
package z2;

public final class f9 {
}
