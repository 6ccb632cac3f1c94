import generated.DataThriftOdy;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

/** Builds a DataThriftOdy from the command line, writes it to bytes and prints what reads back. */
public class Example {
  public static void main(String[] args) throws Exception {
    // Expects three arguments, a string, an int and a double; too few or unparseable ones throw
    // before anything is written.
    DataThriftOdy sent = new DataThriftOdy(args[0], Integer.parseInt(args[1]), Double.parseDouble(args[2]));
    byte[] bytes = new TSerializer(new TCompactProtocol.Factory()).serialize(sent);
    DataThriftOdy read = new DataThriftOdy();
    // Both sides must use the compact protocol; bytes from one protocol do not read back under
    // another.
    new TDeserializer(new TCompactProtocol.Factory()).deserialize(read, bytes);
    System.out.println(read);
  }
}
