/*
 * Tests check the generated DataThriftOdy record against Thrift's libraries: its isset flags and
 * deep copy, reaching fields by id or name, and round trips through the binary, compact, JSON and
 * tuple protocols and through Java serialization. Most tests check what the reader does with
 * fields that are absent or mismatched by reading into a target that already holds values. The
 * last tests pin down equality, the sort order, hashing and the printed form.
 */
package generated;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class DataThriftOdyTest {

  /**
   * Serializes sent with the factory's protocol and reads the bytes into the given target, then
   * returns that target; a pre-filled target shows which fields the reader leaves alone.
   */
  private static DataThriftOdy roundTrip(TProtocolFactory factory, DataThriftOdy sent, DataThriftOdy into) throws Exception {
    new TDeserializer(factory).deserialize(into, new TSerializer(factory).serialize(sent));
    return into;
  }

  @Test
  public void holdsRecord() {
    DataThriftOdy d = new DataThriftOdy("a", 1, 2.5);
    assertTrue(d.isSetString1() && d.isSetNumber1() && d.isSetNumber2());

    // The copy keeps every isset flag and owns its values, so changing the copy leaves d as it
    // was.
    DataThriftOdy copy = d.deepCopy();
    assertEquals(d, copy);
    assertTrue(copy.isSetNumber1() && copy.isSetNumber2());
    copy.setString1("b").setNumber1(9);
    assertEquals("a", d.getString1());
    assertEquals(1, d.getNumber1());

    d.unsetNumber1();
    assertFalse(d.isSetNumber1());
    // The copy also carries a cleared flag, not only a set one.
    assertFalse(d.deepCopy().isSetNumber1());
    d.setNumber1(3);
    assertTrue(d.isSetNumber1());
    // For string1, clearing the flag drops the value itself, so the getter then returns null.
    d.setString1IsSet(false);
    assertNull(d.getString1());

    // clear unsets all three fields and puts the numbers back to 0 and 0.0.
    d.clear();
    assertFalse(d.isSetString1() || d.isSetNumber1() || d.isSetNumber2());
    assertEquals(0, d.getNumber1());
    assertEquals(0.0, d.getNumber2(), 0);
  }

  @Test
  public void reachesFieldsByIdOrName() {
    // Id 3 maps to NUMBER2 and id 1 to STRING1; an unknown id gives null here, while the OrThrow
    // variant throws IllegalArgumentException.
    assertEquals(DataThriftOdy._Fields.NUMBER2, DataThriftOdy._Fields.findByThriftId(3));
    assertNull(DataThriftOdy._Fields.findByThriftId(4));
    assertEquals(DataThriftOdy._Fields.NUMBER1, DataThriftOdy._Fields.findByName("number1"));
    assertEquals(DataThriftOdy._Fields.STRING1, new DataThriftOdy().fieldForId(1));
    try {
      DataThriftOdy._Fields.findByThriftIdOrThrow(7);
      fail();
    } catch (IllegalArgumentException expected) {
    }

    DataThriftOdy d = new DataThriftOdy();
    for (DataThriftOdy._Fields f : DataThriftOdy._Fields.values()) {
      assertFalse(d.isSet(f));
    }
    // setFieldValue takes boxed values, and a null value unsets that field.
    d.setFieldValue(DataThriftOdy._Fields.STRING1, "s");
    d.setFieldValue(DataThriftOdy._Fields.NUMBER1, 4);
    d.setFieldValue(DataThriftOdy._Fields.NUMBER2, 1.5);
    assertEquals(new DataThriftOdy("s", 4, 1.5), d);
    assertEquals(4, d.getFieldValue(DataThriftOdy._Fields.NUMBER1));
    assertEquals(1.5, d.getFieldValue(DataThriftOdy._Fields.NUMBER2));
    assertEquals("s", d.getFieldValue(DataThriftOdy._Fields.STRING1));
    for (DataThriftOdy._Fields f : DataThriftOdy._Fields.values()) {
      assertTrue(d.isSet(f));
      d.setFieldValue(f, null);
      assertFalse(d.isSet(f));
    }
    // A null field descriptor is rejected with IllegalArgumentException rather than answering
    // false.
    try {
      d.isSet(null);
      fail();
    } catch (IllegalArgumentException expected) {
    }

    // The class registers its metadata with Thrift, one entry per field, so the map holds three
    // entries.
    assertEquals("number2", FieldMetaData.getStructMetaDataMap(DataThriftOdy.class)
        .get(DataThriftOdy._Fields.NUMBER2).fieldName);
    assertEquals(3, FieldMetaData.getStructMetaDataMap(DataThriftOdy.class).size());
  }

  @Test
  public void writesAndReadsFieldTagged() throws Exception {
    // Each of these protocols tags every field with its id, so all three share the same checks.
    for (TProtocolFactory f : Arrays.<TProtocolFactory>asList(
        new TBinaryProtocol.Factory(), new TCompactProtocol.Factory(), new TJSONProtocol.Factory())) {
      DataThriftOdy sent = new DataThriftOdy("x", -5, 0.25);
      assertEquals(sent, roundTrip(f, sent, new DataThriftOdy()));

      // string1 stays out when null, while both numbers are written even when unset.
      DataThriftOdy read = roundTrip(f, new DataThriftOdy(), new DataThriftOdy().setString1("old"));
      assertEquals("old", read.getString1());
      assertTrue(read.isSetNumber1() && read.isSetNumber2());
    }
  }

  @Test
  public void skipsUnknownIdsAndWrongTypes() throws Exception {
    // Builds a binary stream by hand: id 9 is unknown, id 1 comes as I32 instead of a string, id 2
    // comes as a string instead of I32, and only id 3 matches.
    TMemoryBuffer buf = new TMemoryBuffer(64);
    TBinaryProtocol out = new TBinaryProtocol(buf);
    out.writeStructBegin(new TStruct("DataThriftOdy"));
    out.writeFieldBegin(new TField("extra", TType.STRING, (short)9));
    out.writeString("ignored");
    out.writeFieldEnd();
    out.writeFieldBegin(new TField("string1", TType.I32, (short)1));
    out.writeI32(1);
    out.writeFieldEnd();
    out.writeFieldBegin(new TField("number1", TType.STRING, (short)2));
    out.writeString("oops");
    out.writeFieldEnd();
    out.writeFieldBegin(new TField("number2", TType.DOUBLE, (short)3));
    out.writeDouble(2.5);
    out.writeFieldEnd();
    out.writeFieldStop();
    out.writeStructEnd();

    // string1 is preset so the test can show that a field with the wrong type is skipped and
    // leaves the old value in place.
    DataThriftOdy d = new DataThriftOdy().setString1("keep");
    d.read(new TBinaryProtocol(buf));
    assertEquals("keep", d.getString1());
    // The skipped number1 stays unset at its default 0, while number2 is read and flagged.
    assertFalse(d.isSetNumber1());
    assertEquals(0, d.getNumber1());
    assertEquals(2.5, d.getNumber2(), 0);
    assertTrue(d.isSetNumber2());
  }

  @Test
  public void tupleSendsOnlySetFields() throws Exception {
    TProtocolFactory tuple = new TTupleProtocol.Factory();
    // Only number2 is set, so the tuple encoding sends just that field.
    DataThriftOdy sent = new DataThriftOdy().setNumber2(2.5);

    DataThriftOdy fresh = roundTrip(tuple, sent, new DataThriftOdy());
    assertFalse(fresh.isSetString1() || fresh.isSetNumber1());
    assertTrue(fresh.isSetNumber2());

    // The target starts as ("r", 5, 0); only number2 is overwritten, to 2.5, and number1 stays
    // set.
    DataThriftOdy filled = roundTrip(tuple, sent, new DataThriftOdy("r", 5, 0));
    assertEquals(new DataThriftOdy("r", 5, 2.5), filled);
    assertTrue(filled.isSetNumber1());

    DataThriftOdy all = new DataThriftOdy("t", 7, 8.5);
    assertEquals(all, roundTrip(tuple, all, new DataThriftOdy()));
  }

  @Test
  public void passesThroughJavaSerialization() throws Exception {
    // The record also survives Java object serialization, and the result compares equal both by
    // equals and by compareTo.
    DataThriftOdy sent = new DataThriftOdy("j", 3, 4.5);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(sent);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      DataThriftOdy read = (DataThriftOdy) in.readObject();
      assertEquals(sent, read);
      assertEquals(0, sent.compareTo(read));
    }
  }

  @Test
  public void comparesSortsAndHashes() {
    DataThriftOdy a = new DataThriftOdy("a", 1, 1.0);
    assertEquals(a, new DataThriftOdy("a", 1, 1.0));
    assertEquals(a.hashCode(), new DataThriftOdy("a", 1, 1.0).hashCode());
    // Equality checks every field, so a null string1 or one changed number makes the records
    // differ.
    assertNotEquals(a, new DataThriftOdy(null, 1, 1.0));
    assertNotEquals(a, new DataThriftOdy("a", 2, 1.0));
    assertNotEquals(a, new DataThriftOdy("a", 1, 2.0));
    assertFalse(a.equals((Object) "a"));

    // natural order puts an unset field before a set one: noString sorts first despite its larger
    // numbers, then noNumber1, whose string1 "a" ties and whose number1 is unset.
    DataThriftOdy noString = new DataThriftOdy(null, 9, 9.0);
    DataThriftOdy noNumber1 = new DataThriftOdy().setString1("a").setNumber2(0.5);
    List<DataThriftOdy> list = new ArrayList<>(Arrays.asList(new DataThriftOdy("b", 0, 0.0),
        new DataThriftOdy("a", 2, 0.0), new DataThriftOdy("a", 1, 2.0), a, noNumber1, noString));
    // After that, ties go on by number1 and then number2, so ("a",1,1.0) comes before ("a",1,2.0),
    // then ("a",2,0.0), and "b" comes last.
    list.sort(null);
    assertEquals(Arrays.asList(noString, noNumber1, a, new DataThriftOdy("a", 1, 2.0),
        new DataThriftOdy("a", 2, 0.0), new DataThriftOdy("b", 0, 0.0)), list);

    // A record equal to a hashes the same, so adding it leaves six entries.
    HashSet<DataThriftOdy> set = new HashSet<>(list);
    set.add(new DataThriftOdy("a", 1, 1.0));
    assertEquals(6, set.size());
  }

  @Test
  public void printsFields() {
    // Fields print in id order as name:value; a null string prints null and unset numbers print
    // their defaults.
    assertEquals("DataThriftOdy(string1:s, number1:1, number2:2.5)", new DataThriftOdy("s", 1, 2.5).toString());
    assertEquals("DataThriftOdy(string1:null, number1:0, number2:0.0)", new DataThriftOdy().toString());
  }
}
