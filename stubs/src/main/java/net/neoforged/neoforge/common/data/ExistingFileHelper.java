// Stand-in for NeoForge's ExistingFileHelper: no game assets exist here, so it checks nothing.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
