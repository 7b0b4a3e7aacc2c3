package support;

/** What a plugin is attached with; ParcelHelper takes it and reads nothing from it. */
public class PluginBinding {
}
