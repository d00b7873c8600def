/*
 * Returns an interned string that decode rebuilds from packed ints, with an output length computed
 * from the maximum drawing cache size. decode runs a 16-round swap-and-xor scheme on each pair of
 * ints, using a copy of keyTable and helpers in CipherUtil, whose shared fields are guarded by
 * CipherUtil.lock.
 */
package com.fenronor.jedai.core.internal

import android.view.ViewConfiguration

internal object DrawingCacheSizeString : kotlin.jvm.functions.Function0<Any> {
  private var keyTable:IntArray=intArrayOf()
  // Rolling counters; their parity selects the code path taken
  private var opaqueCount:Int=1
  private var opaqueMirror:Int=0
  init { opaqueMirror=(opaqueCount+63)%128 }
  /**
   * From the first invoke, step is 127 + 77 = 204, so the even branch runs. In the other branch
   * ushr 101 acts as ushr 5, since Int shift counts use only their low five bits.
   */
  private fun fetchSize():String{val step=opaqueCount+77;opaqueMirror=step%128;val s=(if (step%2==0) decode(intArrayOf(),(ViewConfiguration.getMaximumDrawingCacheSize() shr 24)+41) else decode(intArrayOf(),49-(ViewConfiguration.getMaximumDrawingCacheSize() ushr 101))).intern();val next=opaqueMirror+35;opaqueCount=next%128;if (next%2!=0) return s;throw NullPointerException()}
  override fun invoke():Any{opaqueCount=(opaqueMirror+63)%128;val size=fetchSize();opaqueCount=(opaqueMirror+41)%128;return size}
  /**
   * Input size must be even and length at most twice that size. Each int pair splits into four
   * 16-bit chars, the rounds read is1 entries 0 through 17, and four chars are written per pair.
   */
  private fun decode(input:IntArray,length:Int):String{synchronized(CipherUtil.lock){val cs=CharArray(4);val cs1=CharArray(input.size shl 1);val is1=keyTable.copyOf();CipherUtil.index=0;while (CipherUtil.index<input.size){val i1=input[CipherUtil.index];val c=(i1 shr 16).toChar();cs[0]=c;val c1=i1.toChar();cs[1]=c1;val c2=(input[CipherUtil.index+1] shr 16).toChar();cs[2]=c2;val c3=input[CipherUtil.index+1].toChar();cs[3]=c3;CipherUtil.left=(c.code shl 16)+c1.code;CipherUtil.right=(c2.code shl 16)+c3.code;CipherUtil.expandKey(is1);for (i2 in 0 until 16){CipherUtil.left=CipherUtil.left xor is1[i2];CipherUtil.right=CipherUtil.right xor CipherUtil.substitute(CipherUtil.left);val tmp=CipherUtil.left;CipherUtil.left=CipherUtil.right;CipherUtil.right=tmp};val tmp=CipherUtil.left;CipherUtil.left=CipherUtil.right;CipherUtil.right=tmp;CipherUtil.right=CipherUtil.right xor is1[16];CipherUtil.left=CipherUtil.left xor is1[17];cs[0]=(CipherUtil.left ushr 16).toChar();cs[1]=CipherUtil.left.toChar();cs[2]=(CipherUtil.right ushr 16).toChar();cs[3]=CipherUtil.right.toChar();CipherUtil.expandKey(is1);val idx2=CipherUtil.index;cs1[idx2 shl 1]=cs[0];cs1[(idx2 shl 1)+1]=cs[1];cs1[(idx2 shl 1)+2]=cs[2];cs1[(idx2 shl 1)+3]=cs[3];CipherUtil.index=idx2+2};return String(cs1,0,length)}}
}
