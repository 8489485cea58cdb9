// Stand-in for PictureSelector 2.5.x com.luck.picture.lib.engine.ImageEngine: the picker needs no engine calls.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
