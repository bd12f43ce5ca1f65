// Stand-in for flutter_pag_plugin's pending download request; the code names it only as a list element type.
package com.example.flutter_pag_plugin;

public final class DownloadTaskRequest {
}
