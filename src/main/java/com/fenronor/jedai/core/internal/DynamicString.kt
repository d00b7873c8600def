/*
 * Returns an interned string made by decodeString, which runs a 16-round add, xor and shift scheme
 * over pairs of chars using the four key chars. The output length is
 * ImageFormat.getBitsPerPixel(0) plus 49.
 */
package com.fenronor.jedai.core.internal

import android.graphics.ImageFormat

internal object DynamicString : kotlin.jvm.functions.Function0<Any> {
  private fun fetchString():String{opaqueCount=(opaqueMirror+99)%128;val s=decodeString("",ImageFormat.getBitsPerPixel(0)+49).intern();opaqueCount=(opaqueMirror+29)%128;return s}
  override fun invoke():Any{opaqueCount=(opaqueMirror+69)%128;val s=fetchString();opaqueCount=(opaqueMirror+123)%128;return s}
  /**
   * Text length must be even. Within each pair the second char is updated before the first, delta
   * drops by 40503 each round, and every result is cut to 16 bits by toChar.
   */
  private fun decodeString(text:String,length:Int):String{val cs=text.toCharArray();synchronized(SharedLock.lock){val cs1=CharArray(cs.size);SharedLock.index=0;val cs2=CharArray(2);while (SharedLock.index<cs.size){cs2[0]=cs[SharedLock.index];cs2[1]=cs[SharedLock.index+1];var delta=58224;for (i2 in 0 until 16){cs2[1]=(cs2[1].code-(((cs2[0].code+delta) xor ((cs2[0].code shl 4)+keyA.code)) xor ((cs2[0].code ushr 5)+keyC.code))).toChar()
      cs2[0]=(cs2[0].code-(((cs2[1].code+delta) xor ((cs2[1].code shl 4)+keyB.code)) xor ((cs2[1].code ushr 5)+keyD.code))).toChar();delta=delta-40503};cs1[SharedLock.index]=cs2[0];cs1[SharedLock.index+1]=cs2[1];SharedLock.index=SharedLock.index+2};return String(cs1,0,length)}}
  private var keyC:Char='\ud900'
  private var keyD:Char='\u03ae'
  private var keyA:Char='\ubc68'
  private var keyB:Char='\u315a'
  // Rolling counters; their parity selects the code path taken
  private var opaqueCount:Int=1
  private var opaqueMirror:Int=0
  init { opaqueMirror=(opaqueCount+23)%128 }
}
