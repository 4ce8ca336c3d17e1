package models;

/** The reply of min_count.php, which no screen asks for. */
public class AdsCountResponse {
}
