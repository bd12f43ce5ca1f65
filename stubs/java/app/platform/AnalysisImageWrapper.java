// Stand-in for the camera plugin's analysis image as its channel decodes it, named only as a type.
package app.platform;

public final class AnalysisImageWrapper {
}
