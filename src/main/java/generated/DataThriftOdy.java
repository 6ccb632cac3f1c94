/*
 * Holds one record with a text value and two numbers, and converts it to and from Thrift's wire
 * formats. The string counts as present when it is non-null, and each number counts as present
 * when its bit in a one-byte bitfield is set. Setters raise these bits and the unset methods clear
 * them. Reading and writing both go through scheme(), which picks a fresh field-tagged standard
 * scheme or a compact tuple scheme depending on the protocol passed in. Java serialization uses
 * the same path with a compact protocol, so a serialized object carries Thrift bytes rather than
 * normal Java field data.
 */
package generated;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.annotation.Nullable;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class DataThriftOdy implements TBase<DataThriftOdy, DataThriftOdy._Fields>, Serializable, Cloneable, Comparable<DataThriftOdy> {
  /**
   * Struct descriptor that the standard scheme writes at the start of each record.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DataThriftOdy");

  /**
   * The ids 1, 2 and 3 must match the case labels in findByThriftId and in the standard read
   * switch, because incoming fields are matched by id and type, not by name.
   */
  private static final TField STRING1_FIELD_DESC = new TField("string1", TType.STRING, (short)1);
  private static final TField NUMBER1_FIELD_DESC = new TField("number1", TType.I32, (short)2);
  private static final TField NUMBER2_FIELD_DESC = new TField("number2", TType.DOUBLE, (short)3);

  /**
   * Each factory builds a new scheme object on every call, so read and write keep no state between
   * calls.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new DataThriftOdyStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new DataThriftOdyTupleSchemeFactory();

  /**
   * These fields are public, so direct assignment skips the setters; writing number1 directly
   * leaves its bit unchanged, and the tuple scheme then omits it if the bit was clear.
   */
  public @Nullable String string1;
  public int number1;
  public double number2;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STRING1((short)1, "string1"),
    NUMBER1((short)2, "number1"),
    NUMBER2((short)3, "number2");

    /**
     * Filled once from every constant in the static block below; findByName returns null for any
     * name not in it.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static @Nullable _Fields findByThriftId(int fieldId) {
      // fieldForId delegates here; an id such as 4 falls to default and yields null instead of
      // throwing.
      switch(fieldId) {
        case 1: // STRING1
          return STRING1;
        case 2: // NUMBER1
          return NUMBER1;
        case 3: // NUMBER2
          return NUMBER2;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // An unknown id 7 produces the message "Field 7 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static @Nullable _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __NUMBER1_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 tracks number1 and bit 1 tracks number2.
   */
  private static final int __NUMBER2_ISSET_ID = 1;
  /**
   * Zero means neither number is marked present; after only setNumber2 runs, the value is 2
   * (binary 10).
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps field order. It is wrapped as unmodifiable and registered
    // under this class so that FieldMetaData can look it up by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STRING1, new FieldMetaData("string1", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NUMBER1, new FieldMetaData("number1", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.NUMBER2, new FieldMetaData("number2", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.DOUBLE)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DataThriftOdy.class, metaDataMap);
  }

  public DataThriftOdy() {
  }

  /**
   * Marks both numbers present; string1 counts as present only if the argument is non-null.
   */
  public DataThriftOdy(
    String string1,
    int number1,
    double number2)
  {
    this();
    this.string1 = string1;
    this.number1 = number1;
    setNumber1IsSet(true);
    this.number2 = number2;
    setNumber2IsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DataThriftOdy(DataThriftOdy other) {
    // Copying the bitfield first carries over number presence. The String reference is reused,
    // which is enough for a deep copy because a String cannot change.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetString1()) {
      this.string1 = other.string1;
    }
    this.number1 = other.number1;
    this.number2 = other.number2;
  }

  public DataThriftOdy deepCopy() {
    return new DataThriftOdy(this);
  }

  @Override
  public void clear() {
    // Afterwards every isSet method returns false, and the numbers hold their Java default values.
    this.string1 = null;
    setNumber1IsSet(false);
    this.number1 = 0;
    setNumber2IsSet(false);
    this.number2 = 0.0;
  }

  public @Nullable String getString1() {
    return this.string1;
  }

  public DataThriftOdy setString1(@Nullable String string1) {
    this.string1 = string1;
    return this;
  }

  /**
   * For the string, presence is the reference itself, so clearing the value and clearing presence
   * are the same step.
   */
  public void unsetString1() {
    this.string1 = null;
  }

  /** Returns true if field string1 is set (has been assigned a value) and false otherwise */
  public boolean isSetString1() {
    return this.string1 != null;
  }

  /**
   * Passing true does nothing here, because string1 only becomes present once it is assigned a
   * non-null value.
   */
  public void setString1IsSet(boolean value) {
    if (!value) {
      this.string1 = null;
    }
  }

  public int getNumber1() {
    return this.number1;
  }

  public DataThriftOdy setNumber1(int number1) {
    this.number1 = number1;
    // Raising the bit makes the tuple scheme send the value and makes compareTo and isSet treat it
    // as present.
    setNumber1IsSet(true);
    return this;
  }

  public void unsetNumber1() {
    // Only the bit is cleared. The old value stays in number1, so getNumber1, toString and the
    // standard writer still see it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NUMBER1_ISSET_ID);
  }

  /** Returns true if field number1 is set (has been assigned a value) and false otherwise */
  public boolean isSetNumber1() {
    return EncodingUtils.testBit(__isset_bitfield, __NUMBER1_ISSET_ID);
  }

  public void setNumber1IsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NUMBER1_ISSET_ID, value);
  }

  public double getNumber2() {
    return this.number2;
  }

  public DataThriftOdy setNumber2(double number2) {
    this.number2 = number2;
    setNumber2IsSet(true);
    return this;
  }

  public void unsetNumber2() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NUMBER2_ISSET_ID);
  }

  /** Returns true if field number2 is set (has been assigned a value) and false otherwise */
  public boolean isSetNumber2() {
    return EncodingUtils.testBit(__isset_bitfield, __NUMBER2_ISSET_ID);
  }

  public void setNumber2IsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NUMBER2_ISSET_ID, value);
  }

  /**
   * A null value routes to the unset method. A non-null value is cast and unboxed, so an argument
   * of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, @Nullable Object value) {
    switch (field) {
    case STRING1:
      if (value == null) {
        unsetString1();
      } else {
        setString1((String)value);
      }
      break;

    case NUMBER1:
      if (value == null) {
        unsetNumber1();
      } else {
        setNumber1((Integer)value);
      }
      break;

    case NUMBER2:
      if (value == null) {
        unsetNumber2();
      } else {
        setNumber2((Double)value);
      }
      break;

    }
  }

  /**
   * The numbers come back boxed even when their bits are clear. A null field makes the switch
   * throw NullPointerException before the IllegalStateException line is reached.
   */
  public @Nullable Object getFieldValue(_Fields field) {
    switch (field) {
    case STRING1:
      return getString1();

    case NUMBER1:
      return getNumber1();

    case NUMBER2:
      return getNumber2();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly. Every constant has a case, so the final throw runs only if a
    // constant is added without a case.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STRING1:
      return isSetString1();
    case NUMBER1:
      return isSetNumber1();
    case NUMBER2:
      return isSetNumber2();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof DataThriftOdy)
      return this.equals((DataThriftOdy)that);
    return false;
  }

  public boolean equals(DataThriftOdy that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Two absent strings count as equal, while one present and one absent count as unequal; only
    // when both are present is String.equals called.
    boolean this_present_string1 = this.isSetString1();
    boolean that_present_string1 = that.isSetString1();
    if (this_present_string1 || that_present_string1) {
      if (!(this_present_string1 && that_present_string1))
        return false;
      if (!this.string1.equals(that.string1))
        return false;
    }

    // The numbers are compared by value whatever their bits say. Because doubles compare with !=,
    // 0.0 equals -0.0, and a NaN value never equals a separate instance.
    if (this.number1 != that.number1)
      return false;

    if (this.number2 != that.number2)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 8191 and then adds the next part. A null string contributes the
    // marker 524287 and a present one contributes 131071 plus its hash, so null and non-null
    // strings spread apart.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetString1()) ? 131071 : 524287);
    if (isSetString1()) hashCode = hashCode * 8191 + string1.hashCode();

    hashCode = hashCode * 8191 + number1;

    hashCode = hashCode * 8191 + TBaseHelper.hashCode(number2);

    return hashCode;
  }

  @Override
  public int compareTo(DataThriftOdy other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compare puts absent before present: if this string is absent and the other's is
    // present, the result is -1 and later fields are not examined.
    lastComparison = Boolean.compare(isSetString1(), other.isSetString1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetString1()) {
      lastComparison = TBaseHelper.compareTo(this.string1, other.string1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The numbers are compared only when both bits are set. With both bits clear, different stored
    // values still give 0 at this step.
    lastComparison = Boolean.compare(isSetNumber1(), other.isSetNumber1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNumber1()) {
      lastComparison = TBaseHelper.compareTo(this.number1, other.number1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetNumber2(), other.isSetNumber2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNumber2()) {
      lastComparison = TBaseHelper.compareTo(this.number2, other.number2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public @Nullable _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Both read and write dispatch through scheme(), so a single protocol object decides the
    // encoding in both directions.
    scheme(iprot).read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    // The numbers are printed from their fields whether or not their bits are set, and a null
    // string prints as the text null.
    StringBuilder sb = new StringBuilder("DataThriftOdy(");

    sb.append("string1:");
    if (this.string1 == null) {
      sb.append("null");
    } else {
      sb.append(this.string1);
    }
    sb.append(", ");
    sb.append("number1:");
    sb.append(this.number1);
    sb.append(", ");
    sb.append("number2:");
    sb.append(this.number2);
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this never throws, and reads and writes are never rejected for
   * missing values.
   */
  public void validate() throws TException {
  }

  /**
   * The object stream carries the compact Thrift encoding; a TException is wrapped in IOException
   * so it fits the Java serialization contract.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization bypasses the constructor, so reset the isset flags here
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class DataThriftOdyStandardSchemeFactory implements SchemeFactory {
    public DataThriftOdyStandardScheme getScheme() {
      return new DataThriftOdyStandardScheme();
    }
  }

  private static class DataThriftOdyStandardScheme extends StandardScheme<DataThriftOdy> {

    public void read(TProtocol iprot, DataThriftOdy struct) throws TException {
      TField schemeField;
      // Field headers are read until a STOP marker appears. Unknown ids, and known ids with an
      // unexpected type, are skipped, so such input still parses and leaves the affected members
      // untouched.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // STRING1
            if (schemeField.type == TType.STRING) {
              struct.string1 = iprot.readString();
              // The struct is not cleared before reading, so any field missing from the input
              // keeps its earlier value and bit.
              struct.setString1IsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NUMBER1
            if (schemeField.type == TType.I32) {
              struct.number1 = iprot.readI32();
              struct.setNumber1IsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NUMBER2
            if (schemeField.type == TType.DOUBLE) {
              struct.number2 = iprot.readDouble();
              struct.setNumber2IsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, DataThriftOdy struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only string1 can be left out, and only when it is null. Both numbers are always written,
      // even with clear bits, so a reader sees them as present.
      if (struct.string1 != null) {
        oprot.writeFieldBegin(STRING1_FIELD_DESC);
        oprot.writeString(struct.string1);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(NUMBER1_FIELD_DESC);
      oprot.writeI32(struct.number1);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NUMBER2_FIELD_DESC);
      oprot.writeDouble(struct.number2);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DataThriftOdyTupleSchemeFactory implements SchemeFactory {
    public DataThriftOdyTupleScheme getScheme() {
      return new DataThriftOdyTupleScheme();
    }
  }

  private static class DataThriftOdyTupleScheme extends TupleScheme<DataThriftOdy> {

    @Override
    public void write(TProtocol prot, DataThriftOdy struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form first writes three presence bits in the order string1, number1, number2,
      // then only the present values. With only number2 set, the bits are {2}, followed by a
      // single double.
      BitSet optionals = new BitSet();
      if (struct.isSetString1()) {
        optionals.set(0);
      }
      if (struct.isSetNumber1()) {
        optionals.set(1);
      }
      if (struct.isSetNumber2()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetString1()) {
        oprot.writeString(struct.string1);
      }
      if (struct.isSetNumber1()) {
        oprot.writeI32(struct.number1);
      }
      if (struct.isSetNumber2()) {
        oprot.writeDouble(struct.number2);
      }
    }

    @Override
    public void read(TProtocol prot, DataThriftOdy struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bits must be read in the same order the writer set them. Values whose bit is 0 are not
      // read, and their fields keep what they held.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.string1 = iprot.readString();
        struct.setString1IsSet(true);
      }
      if (incoming.get(1)) {
        struct.number1 = iprot.readI32();
        struct.setNumber1IsSet(true);
      }
      if (incoming.get(2)) {
        struct.number2 = iprot.readDouble();
        struct.setNumber2IsSet(true);
      }
    }
  }

  private static <S extends IScheme> S scheme(TProtocol proto) {
    // Protocols whose getScheme() reports StandardScheme get the tagged format, and any other
    // protocol gets the tuple scheme. The tuple scheme casts its protocol to TTupleProtocol, so
    // that path needs that protocol type.
    return (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
