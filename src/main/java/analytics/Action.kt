/*
 * Defines a closed set of analytics actions. Each action has a fixed integer code, a Bundle of
 * string extras built from its constructor arguments, and the means to travel through an Android
 * Parcel. A subclass's init block fills extras once, at construction. writeToParcel writes only
 * the constructor arguments, and the matching CREATOR reads them back in the same order and calls
 * the constructor again, so the extras are rebuilt rather than copied. Subclasses without
 * arguments write a single placeholder int 1, which their creators read and discard. toString and
 * describe both render ScreenNameCodes.value(code) followed by the extras, and each subclass uses
 * a different code.
 */
package analytics

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ScreenNameCodes

/**
 * Sealed, so the possible actions are exactly the nested classes below. Each must provide
 * writeToParcel and its own CREATOR. Android looks up the creator on the concrete class, so a
 * subclass without one could be written to a parcel but not rebuilt from it.
 */
sealed class Action : Parcelable{
  /**
   * Each subclass backs this with a field set in its own constructor. Here it is read only after
   * construction. If it were read from the base class's own initialisers, it would still be 0 at
   * that point.
   */
  abstract val code: Int
  /**
   * A new Bundle is created for each instance before any subclass init block runs, which is what
   * lets those blocks fill it. The Bundle is never written to the parcel: creators call the
   * constructor, and the init block rebuilds the same keys. Any key that other code adds to extras
   * after construction does not survive a parcel round trip.
   */
  val extras: Bundle = Bundle()

  /**
   * Returns 0 for every subclass, declaring that no file descriptors are among the parcelled
   * contents.
   */
  override fun describeContents(): Int = 0

  /**
   * Final so every subclass prints the same way: ScreenNameCodes.value(code) immediately followed by the Bundle's
   * own string form, with no separator between them.
   */
  final override fun toString(): String = ScreenNameCodes.value(code) + extras

  /**
   * Builds the same two parts as toString but puts a newline between them, so the code's name and
   * the extras land on separate lines. For an Action11 built with 42, that is the value for code
   * 11, a line break, then the Bundle text holding work_id.
   */
  fun describe(): String = ScreenNameCodes.value(code) + "\n" + extras

  /**
   * Code 2. Its extras hold only the "source" key, and source.tag is not read here. The parcel
   * carries nothing but the source's own fields.
   */
  class Action2(val source: NorlaliaSource) : Action(){

    /**
     * Fixed for this class. toString and describe turn it into text through ScreenNameCodes.value.
     */
    override val code: Int = 2

    init {

      // Stores the text that ScreenNameCodes.value gives for the source's screenId rather than the
      // number itself. The same lookup that names the action's code also names the source.
      extras.putString("source", ScreenNameCodes.value(source.screenId))
    }

    /**
     * Writes the NorlaliaSource fields directly, with no class name in front. Reading must therefore
     * go through NorlaliaSource.CREATOR, not readParcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      source.writeToParcel(out, flags)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action2> = object : Parcelable.Creator<Action2> {
        // Called with the parcel positioned at the first byte this action wrote.
        override fun createFromParcel(parcel: Parcel): Action2 {
          // Consumes exactly what NorlaliaSource.writeToParcel wrote. The source extra is recreated
          // by the init block, not read from the parcel.
          return Action2(NorlaliaSource.CREATOR.createFromParcel(parcel))
        }

        // Returns a null-filled array of the requested length for the framework to fill, for
        // example four nulls for size 4. Every subclass repeats this pattern.
        override fun newArray(size: Int): Array<Action2?> {
          return arrayOfNulls<Action2>(size)
        }
      }
    }

  }

  /**
   * Code 4 with no constructor arguments, so its extras stay empty. Its text form is just the
   * code's name followed by an empty Bundle.
   */
  class Action4 : Action(){

    override val code: Int = 4

    override fun writeToParcel(out: Parcel, flags: Int) {
      // An action without arguments still writes one int, the constant 1, giving a four-byte
      // payload. Its creator must consume exactly that int so that whatever was parcelled next is
      // read from the right position.
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action4> = object : Parcelable.Creator<Action4> {
        override fun createFromParcel(parcel: Parcel): Action4 {
          // The value is read only to advance the read position and is never checked. A different
          // int here would still produce an Action4.
          parcel.readInt() //always 1
          return Action4()
        }

        override fun newArray(size: Int): Array<Action4?> {
          return arrayOfNulls<Action4>(size)
        }
      }
    }

  }

  /**
   * Code 5, built like Action4: empty extras and a placeholder parcel of one int.
   */
  class Action5 : Action(){

    override val code: Int = 5

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action5> = object : Parcelable.Creator<Action5> {
        override fun createFromParcel(parcel: Parcel): Action5 {
          // Each call returns a new instance. equals is not overridden anywhere in Action, so two
          // unparcelled Action5 objects are not equal to each other.
          parcel.readInt() //always 1
          return Action5()
        }

        override fun newArray(size: Int): Array<Action5?> {
          return arrayOfNulls<Action5>(size)
        }
      }
    }

  }

  /**
   * Code 6, with two ints and a source. Extras receive work_id, user_id and source, plus
   * source_tag only when source.tag is non-null, so a reader sees three or four keys.
   */
  class Action6(val id: Int, val userId: Int, val source: NorlaliaSource) : Action(){

    override val code: Int = 6

    init {

      // Ints are stored as decimal strings: id 305 becomes "305" and userId -1 becomes "-1".
      extras.putString("work_id", id.toString())
      extras.putString("user_id", userId.toString())
      extras.putString("source", ScreenNameCodes.value(source.screenId))
      // A null tag adds no key at all rather than a null value. A non-null tag, even an empty one,
      // is stored as it is.
      source.tag?.let{
        extras.putString("source_tag", it)
      }
    }

    /**
     * The parcel layout is id, then userId, then whatever source.writeToParcel writes. The creator
     * must read the fields in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
      out.writeInt(userId)
      // The outer flags are passed on unchanged, so the source writes under the same flags this
      // action received.
      source.writeToParcel(out, flags)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action6> = object : Parcelable.Creator<Action6> {
        override fun createFromParcel(parcel: Parcel): Action6 {
          // Kotlin evaluates arguments left to right, so the first readInt yields id and the
          // second yields userId before the source is read. Both are ints, so swapping the write
          // order would not fail; it would silently exchange the two values.
          return Action6(parcel.readInt(), parcel.readInt(), NorlaliaSource.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Action6?> {
          return arrayOfNulls<Action6>(size)
        }
      }
    }
  }

  /**
   * Code 9, another action without arguments whose parcel holds only the placeholder 1.
   */
  class Action9 : Action(){

    override val code: Int = 9

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action9> = object : Parcelable.Creator<Action9> {
        override fun createFromParcel(parcel: Parcel): Action9 {
          parcel.readInt() //always 1
          // The placeholder has already been consumed, so the returned object starts with empty
          // extras.
          return Action9()
        }

        override fun newArray(size: Int): Array<Action9?> {
          return arrayOfNulls<Action9>(size)
        }
      }
    }

  }

  /**
   * Code 11, carrying one int that is recorded in extras under work_id.
   */
  class Action11(val id: Int) : Action(){

    override val code: Int = 11

    init {

      extras.putString("work_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The id alone forms the parcel. The creator's single readInt restores it and the init block
      // recreates work_id, so Action11(7) comes back with work_id "7".
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action11> = object : Parcelable.Creator<Action11> {
        override fun createFromParcel(parcel: Parcel): Action11 {
          return Action11(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action11?> {
          return arrayOfNulls<Action11>(size)
        }
      }
    }
  }

  /**
   * Code 12, with the same shape and the same work_id key as Action11. Only the code tells the two
   * apart in toString and describe.
   */
  class Action12(val id: Int) : Action(){

    override val code: Int = 12

    init {

      extras.putString("work_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Four bytes, matched by the single readInt in the creator below.
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action12> = object : Parcelable.Creator<Action12> {
        override fun createFromParcel(parcel: Parcel): Action12 {
          return Action12(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action12?> {
          return arrayOfNulls<Action12>(size)
        }
      }
    }
  }

  /**
   * Code 13, without arguments; its extras stay empty.
   */
  class Action13 : Action(){

    override val code: Int = 13

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action13> = object : Parcelable.Creator<Action13> {
        override fun createFromParcel(parcel: Parcel): Action13 {
          parcel.readInt() //always 1
          return Action13()
        }

        override fun newArray(size: Int): Array<Action13?> {
          return arrayOfNulls<Action13>(size)
        }
      }
    }

  }

  /**
   * Code 14, without arguments, using the same one-int placeholder layout as Action13.
   */
  class Action14 : Action(){

    override val code: Int = 14

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action14> = object : Parcelable.Creator<Action14> {
        override fun createFromParcel(parcel: Parcel): Action14 {
          parcel.readInt() //always 1
          return Action14()
        }

        override fun newArray(size: Int): Array<Action14?> {
          return arrayOfNulls<Action14>(size)
        }
      }
    }

  }

  /**
   * Code 15. Its id field goes under user_id, not work_id, next to source and the optional
   * source_tag.
   */
  class Action15(val id: Int, val source: NorlaliaSource) : Action(){

    override val code: Int = 15

    init {

      extras.putString("user_id", id.toString())
      extras.putString("source", ScreenNameCodes.value(source.screenId))
      source.tag?.let{
        extras.putString("source_tag", it)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // id is written before the source's fields, which is the order the creator reads them back.
      out.writeInt(id)
      source.writeToParcel(out, flags)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action15> = object : Parcelable.Creator<Action15> {
        override fun createFromParcel(parcel: Parcel): Action15 {
          // readInt comes first in the argument list, so it consumes id before
          // NorlaliaSource.CREATOR reads the source fields.
          return Action15(parcel.readInt(), NorlaliaSource.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Action15?> {
          return arrayOfNulls<Action15>(size)
        }
      }
    }

  }

  /**
   * Code 16, one int stored under user_id.
   */
  class Action16(val id: Int) : Action(){

    override val code: Int = 16

    init {

      extras.putString("user_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action16> = object : Parcelable.Creator<Action16> {
        override fun createFromParcel(parcel: Parcel): Action16 {
          // A single readInt restores id, and the init block then rebuilds user_id from it.
          return Action16(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action16?> {
          return arrayOfNulls<Action16>(size)
        }
      }
    }
  }

  /**
   * Code 17, without arguments.
   */
  class Action17 : Action(){

    override val code: Int = 17

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action17> = object : Parcelable.Creator<Action17> {
        override fun createFromParcel(parcel: Parcel): Action17 {
          parcel.readInt() //always 1
          // Reads nothing beyond the placeholder, so no key is ever restored into extras.
          return Action17()
        }

        override fun newArray(size: Int): Array<Action17?> {
          return arrayOfNulls<Action17>(size)
        }
      }
    }

  }

  /**
   * Code 18, carrying a non-null string that is copied unchanged into extras under word. An empty
   * string is stored as an empty value, not skipped.
   */
  class Action18(val word: String) : Action(){

    override val code: Int = 18

    init {

      extras.putString("word", word)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // word is non-null by type, so this never writes a null string.
      out.writeString(word)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action18> = object : Parcelable.Creator<Action18> {
        override fun createFromParcel(parcel: Parcel): Action18 {
          // The !! throws a NullPointerException if a null string sits at this position. A parcel
          // written by the writeToParcel above never contains one.
          return Action18(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Action18?> {
          return arrayOfNulls<Action18>(size)
        }
      }
    }

  }

  /**
   * Code 19, with the same word field and key as Action18.
   */
  class Action19(val word: String) : Action(){

    override val code: Int = 19

    init {

      extras.putString("word", word)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(word)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action19> = object : Parcelable.Creator<Action19> {
        override fun createFromParcel(parcel: Parcel): Action19 {
          return Action19(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Action19?> {
          return arrayOfNulls<Action19>(size)
        }
      }
    }

  }

  /**
   * Code 20. Action18 through Action21 differ only in code, so the same word under any of them
   * gives extras with equal content, differing only in the name printed before them.
   */
  class Action20(val word: String) : Action(){

    override val code: Int = 20

    init {

      extras.putString("word", word)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(word)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action20> = object : Parcelable.Creator<Action20> {
        override fun createFromParcel(parcel: Parcel): Action20 {
          return Action20(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Action20?> {
          return arrayOfNulls<Action20>(size)
        }
      }
    }

  }

  /**
   * Code 21, the last of the actions that carry a word.
   */
  class Action21(val word: String) : Action(){

    override val code: Int = 21

    init {

      extras.putString("word", word)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(word)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action21> = object : Parcelable.Creator<Action21> {
        override fun createFromParcel(parcel: Parcel): Action21 {
          // Reads back the single string that writeToParcel wrote; the constructor then rebuilds
          // the word extra.
          return Action21(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Action21?> {
          return arrayOfNulls<Action21>(size)
        }
      }
    }
  }

  /**
   * Puts its own tag under the key "tag". This is a constructor field, not NorlaliaSource.tag, which
   * other actions store as source_tag.
   */
  class Action22(val tag: String) : Action(){

    /**
     * Code 22, the only action that writes the key "tag".
     */
    override val code: Int = 22

    init {

      // The value is stored even when empty. There is no null case here, because the field is
      // non-null, unlike the optional source_tag.
      extras.putString("tag", tag)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(tag)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action22> = object : Parcelable.Creator<Action22> {
        override fun createFromParcel(parcel: Parcel): Action22 {
          // Same non-null string contract as Action18: a null at this position throws at the !!.
          return Action22(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Action22?> {
          return arrayOfNulls<Action22>(size)
        }
      }
    }
  }

  /**
   * Code 26, without arguments.
   */
  class Action26 : Action(){

    override val code: Int = 26

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action26> = object : Parcelable.Creator<Action26> {
        override fun createFromParcel(parcel: Parcel): Action26 {
          parcel.readInt() //always 1
          return Action26()
        }

        override fun newArray(size: Int): Array<Action26?> {
          return arrayOfNulls<Action26>(size)
        }
      }
    }

  }

  /**
   * Code 27, without arguments.
   */
  class Action27 : Action(){

    override val code: Int = 27

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action27> = object : Parcelable.Creator<Action27> {
        override fun createFromParcel(parcel: Parcel): Action27 {
          parcel.readInt() //always 1
          return Action27()
        }

        override fun newArray(size: Int): Array<Action27?> {
          return arrayOfNulls<Action27>(size)
        }
      }
    }

  }

  /**
   * Code 28, without arguments.
   */
  class Action28 : Action(){

    override val code: Int = 28

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action28> = object : Parcelable.Creator<Action28> {
        override fun createFromParcel(parcel: Parcel): Action28 {
          parcel.readInt() //always 1
          return Action28()
        }

        override fun newArray(size: Int): Array<Action28?> {
          return arrayOfNulls<Action28>(size)
        }
      }
    }

  }

  /**
   * Code 32, without arguments. Its text form is only the code's name plus an empty Bundle.
   */
  class Action32 : Action(){

    override val code: Int = 32

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action32> = object : Parcelable.Creator<Action32> {
        override fun createFromParcel(parcel: Parcel): Action32 {
          parcel.readInt() //always 1
          return Action32()
        }

        override fun newArray(size: Int): Array<Action32?> {
          return arrayOfNulls<Action32>(size)
        }
      }
    }

  }

  /**
   * Code 33, without arguments.
   */
  class Action33 : Action(){

    override val code: Int = 33

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action33> = object : Parcelable.Creator<Action33> {
        override fun createFromParcel(parcel: Parcel): Action33 {
          parcel.readInt() //always 1
          return Action33()
        }

        override fun newArray(size: Int): Array<Action33?> {
          return arrayOfNulls<Action33>(size)
        }
      }
    }

  }

  /**
   * Code 34, without arguments.
   */
  class Action34 : Action(){

    override val code: Int = 34

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action34> = object : Parcelable.Creator<Action34> {
        override fun createFromParcel(parcel: Parcel): Action34 {
          parcel.readInt() //always 1
          return Action34()
        }

        override fun newArray(size: Int): Array<Action34?> {
          return arrayOfNulls<Action34>(size)
        }
      }
    }

  }

  /**
   * Code 35. It records source and an optional source_tag. SourceTagAction52, SourceTagAction53
   * and Action56 use the same extras and parcel shape under other codes.
   */
  class Action35(val source: NorlaliaSource) : Action(){

    override val code: Int = 35

    init {

      // The source key is always present; source_tag follows only for a non-null tag.
      extras.putString("source", ScreenNameCodes.value(source.screenId))
      source.tag?.let{
        extras.putString("source_tag", it)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Only the source is written, so the creator hands the parcel straight to
      // NorlaliaSource.CREATOR.
      source.writeToParcel(out, flags)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action35> = object : Parcelable.Creator<Action35> {
        override fun createFromParcel(parcel: Parcel): Action35 {
          return Action35(NorlaliaSource.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Action35?> {
          return arrayOfNulls<Action35>(size)
        }
      }
    }

  }

  /**
   * Code 36, without arguments. flags is not used by this writer.
   */
  class Action36 : Action(){

    override val code: Int = 36

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action36> = object : Parcelable.Creator<Action36> {
        override fun createFromParcel(parcel: Parcel): Action36 {
          parcel.readInt() //always 1
          return Action36()
        }

        override fun newArray(size: Int): Array<Action36?> {
          return arrayOfNulls<Action36>(size)
        }
      }
    }

  }

  /**
   * Code 37, without arguments.
   */
  class Action37 : Action(){

    override val code: Int = 37

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action37> = object : Parcelable.Creator<Action37> {
        override fun createFromParcel(parcel: Parcel): Action37 {
          parcel.readInt() //always 1
          return Action37()
        }

        override fun newArray(size: Int): Array<Action37?> {
          return arrayOfNulls<Action37>(size)
        }
      }
    }

  }

  /**
   * Code 38, without arguments.
   */
  class Action38 : Action(){

    override val code: Int = 38

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action38> = object : Parcelable.Creator<Action38> {
        override fun createFromParcel(parcel: Parcel): Action38 {
          parcel.readInt() //always 1
          return Action38()
        }

        override fun newArray(size: Int): Array<Action38?> {
          return arrayOfNulls<Action38>(size)
        }
      }
    }

  }

  /**
   * Code 39, without arguments.
   */
  class Action39 : Action(){

    override val code: Int = 39

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action39> = object : Parcelable.Creator<Action39> {
        override fun createFromParcel(parcel: Parcel): Action39 {
          parcel.readInt() //always 1
          return Action39()
        }

        override fun newArray(size: Int): Array<Action39?> {
          return arrayOfNulls<Action39>(size)
        }
      }
    }

  }

  /**
   * Code 40, without arguments.
   */
  class Action40 : Action(){

    override val code: Int = 40

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action40> = object : Parcelable.Creator<Action40> {
        override fun createFromParcel(parcel: Parcel): Action40 {
          parcel.readInt() //always 1
          return Action40()
        }

        override fun newArray(size: Int): Array<Action40?> {
          return arrayOfNulls<Action40>(size)
        }
      }
    }
  }

  /**
   * Code 41, without arguments.
   */
  class Action41 : Action(){

    override val code: Int = 41

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action41> = object : Parcelable.Creator<Action41> {
        override fun createFromParcel(parcel: Parcel): Action41 {
          parcel.readInt() //always 1
          return Action41()
        }

        override fun newArray(size: Int): Array<Action41?> {
          return arrayOfNulls<Action41>(size)
        }
      }
    }

  }

  /**
   * Code 42, one int under user_id. Action43, Action44, Action45 and Action92 share exactly this
   * shape and key, so only the code separates them.
   */
  class Action42(val id: Int) : Action(){

    override val code: Int = 42

    init {

      extras.putString("user_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action42> = object : Parcelable.Creator<Action42> {
        override fun createFromParcel(parcel: Parcel): Action42 {
          return Action42(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action42?> {
          return arrayOfNulls<Action42>(size)
        }
      }
    }
  }

  /**
   * Code 43, one int under user_id.
   */
  class Action43(val id: Int) : Action(){

    override val code: Int = 43

    init {

      extras.putString("user_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action43> = object : Parcelable.Creator<Action43> {
        override fun createFromParcel(parcel: Parcel): Action43 {
          return Action43(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action43?> {
          return arrayOfNulls<Action43>(size)
        }
      }
    }
  }

  /**
   * Code 44, one int under user_id.
   */
  class Action44(val id: Int) : Action(){

    override val code: Int = 44

    init {

      extras.putString("user_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action44> = object : Parcelable.Creator<Action44> {
        override fun createFromParcel(parcel: Parcel): Action44 {
          return Action44(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action44?> {
          return arrayOfNulls<Action44>(size)
        }
      }
    }
  }

  /**
   * Code 45, one int under user_id.
   */
  class Action45(val id: Int) : Action(){

    override val code: Int = 45

    init {

      extras.putString("user_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action45> = object : Parcelable.Creator<Action45> {
        override fun createFromParcel(parcel: Parcel): Action45 {
          return Action45(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action45?> {
          return arrayOfNulls<Action45>(size)
        }
      }
    }
  }

  /**
   * Code 46. Its int goes under the plain key id rather than work_id or user_id, and drawType goes
   * under draw_type; both keys appear only in this class.
   */
  class Action46(val id: Int, val drawType: String) : Action(){

    override val code: Int = 46

    init {
      extras.putString("id", id.toString())
      extras.putString("draw_type", drawType)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The int comes first, then the string. The creator reads them in argument order, readInt
      // before readString, so changing the order on only one side would misalign the read.
      out.writeInt(id)
      out.writeString(drawType)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action46> = object : Parcelable.Creator<Action46> {
        override fun createFromParcel(parcel: Parcel): Action46 {
          // A null string in the second position throws at the !!. The writer never produces one,
          // because drawType is non-null.
          return Action46(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Action46?> {
          return arrayOfNulls<Action46>(size)
        }
      }
    }
  }

  /**
   * Code 47, without arguments.
   */
  class Action47 : Action(){

    override val code: Int = 47

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action47> = object : Parcelable.Creator<Action47> {
        override fun createFromParcel(parcel: Parcel): Action47 {
          parcel.readInt() //always 1
          return Action47()
        }

        override fun newArray(size: Int): Array<Action47?> {
          return arrayOfNulls<Action47>(size)
        }
      }
    }

  }

  /**
   * Code 48, without arguments.
   */
  class Action48 : Action(){

    override val code: Int = 48

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action48> = object : Parcelable.Creator<Action48> {
        override fun createFromParcel(parcel: Parcel): Action48 {
          parcel.readInt() //always 1
          return Action48()
        }

        override fun newArray(size: Int): Array<Action48?> {
          return arrayOfNulls<Action48>(size)
        }
      }
    }

  }

  /**
   * Code 50, without arguments.
   */
  class Action50 : Action(){

    override val code: Int = 50

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action50> = object : Parcelable.Creator<Action50> {
        override fun createFromParcel(parcel: Parcel): Action50 {
          parcel.readInt() //always 1
          return Action50()
        }

        override fun newArray(size: Int): Array<Action50?> {
          return arrayOfNulls<Action50>(size)
        }
      }
    }

  }

  /**
   * Code 51, without arguments.
   */
  class Action51 : Action(){

    override val code: Int = 51

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action51> = object : Parcelable.Creator<Action51> {
        override fun createFromParcel(parcel: Parcel): Action51 {
          parcel.readInt() //always 1
          return Action51()
        }

        override fun newArray(size: Int): Array<Action51?> {
          return arrayOfNulls<Action51>(size)
        }
      }
    }

  }

  /**
   * Code 52, with the same source and source_tag extras as Action35.
   */
  class SourceTagAction52(val source: NorlaliaSource) : Action(){

    override val code: Int = 52

    init {

      extras.putString("source", ScreenNameCodes.value(source.screenId))
      source.tag?.let{
        extras.putString("source_tag", it)
      }
    }

    /**
     * Delegates the whole payload to the source, so the creator below hands the parcel straight to
     * NorlaliaSource.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      source.writeToParcel(out, flags)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<SourceTagAction52> = object : Parcelable.Creator<SourceTagAction52> {
        override fun createFromParcel(parcel: Parcel): SourceTagAction52 {
          // Only the source is read; no int or string comes before it in this layout.
          return SourceTagAction52(NorlaliaSource.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SourceTagAction52?> {
          return arrayOfNulls<SourceTagAction52>(size)
        }
      }
    }
  }

  /**
   * Code 53, identical in layout and extras to SourceTagAction52.
   */
  class SourceTagAction53(val source: NorlaliaSource) : Action(){

    override val code: Int = 53

    init {

      extras.putString("source", ScreenNameCodes.value(source.screenId))
      source.tag?.let{
        extras.putString("source_tag", it)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      source.writeToParcel(out, flags)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<SourceTagAction53> = object : Parcelable.Creator<SourceTagAction53> {
        override fun createFromParcel(parcel: Parcel): SourceTagAction53 {
          return SourceTagAction53(NorlaliaSource.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SourceTagAction53?> {
          return arrayOfNulls<SourceTagAction53>(size)
        }
      }
    }

  }

  /**
   * Code 56, the last of the actions that carry only a source.
   */
  class Action56(val source: NorlaliaSource) : Action(){

    override val code: Int = 56

    init {

      extras.putString("source", ScreenNameCodes.value(source.screenId))
      source.tag?.let{
        extras.putString("source_tag", it)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      source.writeToParcel(out, flags)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action56> = object : Parcelable.Creator<Action56> {
        override fun createFromParcel(parcel: Parcel): Action56 {
          return Action56(NorlaliaSource.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Action56?> {
          return arrayOfNulls<Action56>(size)
        }
      }
    }

  }

  /**
   * Code 62, without arguments.
   */
  class Action62 : Action(){

    override val code: Int = 62

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action62> = object : Parcelable.Creator<Action62> {
        override fun createFromParcel(parcel: Parcel): Action62 {
          parcel.readInt() //always 1
          return Action62()
        }

        override fun newArray(size: Int): Array<Action62?> {
          return arrayOfNulls<Action62>(size)
        }
      }
    }

  }

  /**
   * Code 63, without arguments.
   */
  class Action63 : Action(){

    override val code: Int = 63

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action63> = object : Parcelable.Creator<Action63> {
        override fun createFromParcel(parcel: Parcel): Action63 {
          parcel.readInt() //always 1
          return Action63()
        }

        override fun newArray(size: Int): Array<Action63?> {
          return arrayOfNulls<Action63>(size)
        }
      }
    }

  }

  /**
   * Code 64, without arguments.
   */
  class Action64 : Action(){

    override val code: Int = 64

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action64> = object : Parcelable.Creator<Action64> {
        override fun createFromParcel(parcel: Parcel): Action64 {
          parcel.readInt() //always 1
          return Action64()
        }

        override fun newArray(size: Int): Array<Action64?> {
          return arrayOfNulls<Action64>(size)
        }
      }
    }

  }

  /**
   * Code 65, without arguments.
   */
  class Action65 : Action(){

    override val code: Int = 65

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action65> = object : Parcelable.Creator<Action65> {
        override fun createFromParcel(parcel: Parcel): Action65 {
          parcel.readInt() //always 1
          return Action65()
        }

        override fun newArray(size: Int): Array<Action65?> {
          return arrayOfNulls<Action65>(size)
        }
      }
    }

  }

  /**
   * Code 66, without arguments.
   */
  class Action66 : Action(){

    override val code: Int = 66

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action66> = object : Parcelable.Creator<Action66> {
        override fun createFromParcel(parcel: Parcel): Action66 {
          parcel.readInt() //always 1
          return Action66()
        }

        override fun newArray(size: Int): Array<Action66?> {
          return arrayOfNulls<Action66>(size)
        }
      }
    }

  }

  /**
   * Code 67, without arguments.
   */
  class Action67 : Action(){

    override val code: Int = 67

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action67> = object : Parcelable.Creator<Action67> {
        override fun createFromParcel(parcel: Parcel): Action67 {
          parcel.readInt() //always 1
          return Action67()
        }

        override fun newArray(size: Int): Array<Action67?> {
          return arrayOfNulls<Action67>(size)
        }
      }
    }

  }

  /**
   * Code 68, one int under work_id, the same shape as Action11 and Action12.
   */
  class Action68(val id: Int) : Action(){

    override val code: Int = 68

    init {

      extras.putString("work_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action68> = object : Parcelable.Creator<Action68> {
        override fun createFromParcel(parcel: Parcel): Action68 {
          return Action68(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action68?> {
          return arrayOfNulls<Action68>(size)
        }
      }
    }
  }

  /**
   * Code 70, without arguments.
   */
  class Action70 : Action(){

    override val code: Int = 70

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action70> = object : Parcelable.Creator<Action70> {
        override fun createFromParcel(parcel: Parcel): Action70 {
          parcel.readInt() //always 1
          return Action70()
        }

        override fun newArray(size: Int): Array<Action70?> {
          return arrayOfNulls<Action70>(size)
        }
      }
    }

  }

  /**
   * Code 72, without arguments.
   */
  class Action72 : Action(){

    override val code: Int = 72

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action72> = object : Parcelable.Creator<Action72> {
        override fun createFromParcel(parcel: Parcel): Action72 {
          parcel.readInt() //always 1
          return Action72()
        }

        override fun newArray(size: Int): Array<Action72?> {
          return arrayOfNulls<Action72>(size)
        }
      }
    }

  }

  /**
   * Code 73, without arguments.
   */
  class Action73 : Action(){

    override val code: Int = 73

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action73> = object : Parcelable.Creator<Action73> {
        override fun createFromParcel(parcel: Parcel): Action73 {
          parcel.readInt() //always 1
          return Action73()
        }

        override fun newArray(size: Int): Array<Action73?> {
          return arrayOfNulls<Action73>(size)
        }
      }
    }

  }

  /**
   * Code 74, without arguments.
   */
  class Action74 : Action(){

    override val code: Int = 74

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action74> = object : Parcelable.Creator<Action74> {
        override fun createFromParcel(parcel: Parcel): Action74 {
          parcel.readInt() //always 1
          return Action74()
        }

        override fun newArray(size: Int): Array<Action74?> {
          return arrayOfNulls<Action74>(size)
        }
      }
    }

  }

  /**
   * Code 76, one int stored under user_event_id, a key that no other action uses.
   */
  class Action76(val id: Int) : Action(){

    override val code: Int = 76

    init {

      extras.putString("user_event_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action76> = object : Parcelable.Creator<Action76> {
        override fun createFromParcel(parcel: Parcel): Action76 {
          return Action76(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action76?> {
          return arrayOfNulls<Action76>(size)
        }
      }
    }
  }

  /**
   * Code 77, without arguments.
   */
  class Action77 : Action(){

    override val code: Int = 77

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action77> = object : Parcelable.Creator<Action77> {
        override fun createFromParcel(parcel: Parcel): Action77 {
          parcel.readInt() //always 1
          return Action77()
        }

        override fun newArray(size: Int): Array<Action77?> {
          return arrayOfNulls<Action77>(size)
        }
      }
    }

  }

  /**
   * Code 84, without arguments.
   */
  class Action84 : Action(){

    override val code: Int = 84

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action84> = object : Parcelable.Creator<Action84> {
        override fun createFromParcel(parcel: Parcel): Action84 {
          parcel.readInt() //always 1
          return Action84()
        }

        override fun newArray(size: Int): Array<Action84?> {
          return arrayOfNulls<Action84>(size)
        }
      }
    }

  }

  /**
   * Code 85, without arguments.
   */
  class Action85 : Action(){

    override val code: Int = 85

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action85> = object : Parcelable.Creator<Action85> {
        override fun createFromParcel(parcel: Parcel): Action85 {
          parcel.readInt() //always 1
          return Action85()
        }

        override fun newArray(size: Int): Array<Action85?> {
          return arrayOfNulls<Action85>(size)
        }
      }
    }

  }

  /**
   * Code 86, one int under official_event_id, a key used only here.
   */
  class Action86(val id: Int) : Action(){

    override val code: Int = 86

    init {

      extras.putString("official_event_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action86> = object : Parcelable.Creator<Action86> {
        override fun createFromParcel(parcel: Parcel): Action86 {
          return Action86(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action86?> {
          return arrayOfNulls<Action86>(size)
        }
      }
    }
  }

  /**
   * Code 87, one int under odai_id, a key used only here.
   */
  class Action87(val id: Int) : Action(){

    override val code: Int = 87

    init {

      extras.putString("odai_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action87> = object : Parcelable.Creator<Action87> {
        override fun createFromParcel(parcel: Parcel): Action87 {
          return Action87(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action87?> {
          return arrayOfNulls<Action87>(size)
        }
      }
    }
  }

  /**
   * Code 89, with two ints stored as work_id and parent_thread_id.
   */
  class Action89(val id: Int, val threadId: Int) : Action(){

    override val code: Int = 89

    init {

      extras.putString("work_id", id.toString())
      extras.putString("parent_thread_id", threadId.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // id comes first, then threadId; the creator's two readInt calls take them in this order.
      out.writeInt(id)
      out.writeInt(threadId)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action89> = object : Parcelable.Creator<Action89> {
        override fun createFromParcel(parcel: Parcel): Action89 {
          // Both fields are ints, so only the order of the two reads keeps work_id and
          // parent_thread_id from swapping. Action89(3, 8) round-trips as work_id "3" and
          // parent_thread_id "8".
          return Action89(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action89?> {
          return arrayOfNulls<Action89>(size)
        }
      }
    }
  }

  /**
   * Code 90, one int under note_id.
   */
  class Action90(val id: Int) : Action(){

    override val code: Int = 90

    init {

      extras.putString("note_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action90> = object : Parcelable.Creator<Action90> {
        override fun createFromParcel(parcel: Parcel): Action90 {
          return Action90(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action90?> {
          return arrayOfNulls<Action90>(size)
        }
      }
    }
  }

  /**
   * Code 91, with the same two-int layout as Action89, but the second value is keyed
   * work_thread_id instead of parent_thread_id.
   */
  class Action91(val id: Int, val threadId: Int) : Action(){

    override val code: Int = 91

    init {

      extras.putString("work_id", id.toString())
      extras.putString("work_thread_id", threadId.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
      out.writeInt(threadId)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action91> = object : Parcelable.Creator<Action91> {
        override fun createFromParcel(parcel: Parcel): Action91 {
          // The first read becomes id and the second becomes threadId, so Action91(5, 2) comes
          // back with work_id "5" and work_thread_id "2".
          return Action91(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action91?> {
          return arrayOfNulls<Action91>(size)
        }
      }
    }
  }

  /**
   * Code 92, one int under user_id, the same as Action42 through Action45.
   */
  class Action92(val id: Int) : Action(){

    override val code: Int = 92

    init {

      extras.putString("user_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action92> = object : Parcelable.Creator<Action92> {
        override fun createFromParcel(parcel: Parcel): Action92 {
          return Action92(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action92?> {
          return arrayOfNulls<Action92>(size)
        }
      }
    }
  }

  /**
   * Code 93, one int under parent_note_id.
   */
  class Action93(val id: Int) : Action(){

    override val code: Int = 93

    init {

      extras.putString("parent_note_id", id.toString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
    }

    companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<Action93> = object : Parcelable.Creator<Action93> {
        override fun createFromParcel(parcel: Parcel): Action93 {
          // Reads the single int that writeToParcel wrote; the init block then rebuilds
          // parent_note_id from it.
          return Action93(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Action93?> {
          return arrayOfNulls<Action93>(size)
        }
      }
    }
  }
}
