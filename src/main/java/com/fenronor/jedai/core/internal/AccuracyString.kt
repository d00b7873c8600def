/*
 * Builds a string from a prefix rebuilt by decodeChars, interned, followed by the wrapped
 * Location's accuracy. The counters sit in the companion object, so every instance shares them and
 * advances them on each invoke.
 */
package com.fenronor.jedai.core.internal

import android.location.Location
import android.os.Process
import android.text.AndroidCharacter
import android.view.ViewConfiguration

internal class AccuracyString(private val location:Location) : kotlin.jvm.functions.Function0<Any> {
  /**
   * Delta uses (thread priority + 20) shr 6, so a priority of 0 gives 0 and a delta of 282.
   */
  private fun fetchAccuracy():String{opaqueCount=(opaqueMirror+81)%128;val s=decodeChars(false,"",282-((Process.getThreadPriority(0)+20) shr 6),68-AndroidCharacter.getMirror('0').code,40+((ViewConfiguration.getMaximumFlingVelocity()) shr 16)).intern()+location.accuracy;opaqueCount=(opaqueMirror+99)%128;return s}
  /**
   * On the first call step is 72, so nothing is thrown. fetchAccuracy leaves opaqueMirror at 72,
   * so next is 185, which is odd, and s is returned with opaqueCount set to 57.
   */
  override fun invoke():Any{val step=opaqueCount+71;opaqueMirror=step%128;val s=fetchAccuracy();if (step%2!=0) throw ArithmeticException("/ by zero");val next=opaqueMirror+113;opaqueCount=next%128;if (next%2!=0) return s;throw ArithmeticException("/ by zero")}
  companion object {
    /**
     * Each char becomes its code plus delta minus offset. The array then rotates left by shift
     * (length 5, shift 2: abcde becomes cdeab) and is reversed if asked.
     */
    private fun decodeChars(reverse:Boolean,text:String,delta:Int,shift:Int,length:Int):String{val cs=text.toCharArray();synchronized(CipherState.lock){var cs1=CharArray(length);CipherState.index=0;while (CipherState.index<length){CipherState.current=cs[CipherState.index];cs1[CipherState.index]=(CipherState.current.code+delta).toChar();cs1[CipherState.index]=(cs1[CipherState.index].code-offset).toChar();CipherState.index++};if (shift>0){CipherState.shift=shift;val cs2=CharArray(length);System.arraycopy(cs1,0,cs2,0,length);System.arraycopy(cs2,0,cs1,length-CipherState.shift,CipherState.shift);System.arraycopy(cs2,CipherState.shift,cs1,0,length-CipherState.shift)};if (reverse){val cs2=CharArray(length);CipherState.index=0;while (CipherState.index<length){cs2[CipherState.index]=cs1[length-CipherState.index-1];CipherState.index++};cs1=cs2};return String(cs1)}}
    private var offset:Int=194
    // Rolling counters; their parity selects the code path taken
    private var opaqueCount:Int=1
    private var opaqueMirror:Int=0
  }
}
